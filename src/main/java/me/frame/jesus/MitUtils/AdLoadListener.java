package me.frame.jesus.MitUtils;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import zennonex.me.studio.jesus.activity.AddtextActivity;

/**
 * Shows the banner once an ad has loaded and hides it when the load fails.
 */
public class AdLoadListener extends AdListener {

    private final AddtextActivity activity;

    public AdLoadListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adView.setVisibility(View.GONE);
    }
}
