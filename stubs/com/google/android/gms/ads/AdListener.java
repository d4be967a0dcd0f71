// Stand-in for the ad SDK's AdListener (no ad service here): only what the project calls.
package com.google.android.gms.ads;

/**
 * Told by an AdView how its ad load ended.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
