package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads SDK: a loaded native ad, its headline only.
 */
public class UnifiedNativeAd {
    public final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
