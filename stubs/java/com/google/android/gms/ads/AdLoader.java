/*
 * Fill depends only on connectivity, not on any server's answer.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import standin.StandInNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK: loads one native ad. Online it hands the ad to the
 * loaded listener; offline the ad listener hears of a network error.
 */
public class AdLoader {
    public final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored, so its test devices change nothing, and the headline is built from
     * the unit id.
     */
    public void loadAd(AdRequest request) {
        final boolean online = StandInNetwork.isOnline(builder.context);
        StandInNetwork.answer(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    if (builder.loadedListener != null) {
                        builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test ad " + builder.adUnitId));
                    }
                    if (builder.adListener != null) {
                        builder.adListener.onAdLoaded();
                    }
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
