// Stand-in for the ad SDK's AdRequest (no ad service here): only what the project calls.
package com.google.android.gms.ads;

/**
 * A request for one ad.
 */
public class AdRequest {

    /**
     * The load ended with no ad to show.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
