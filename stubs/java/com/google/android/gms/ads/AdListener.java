package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (not served in the versions with this API): the ad
 * events, all empty until overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
