/*
 * Online loads always fill, with a headline built from the placement id rather than served, and
 * onMediaDownloaded, which the SDK calls once media is ready, never fires.
 */
package com.facebook.ads;

import android.content.Context;

import standin.StandInNetwork;

/**
 * Stand-in for the Facebook Audience Network SDK: a native ad. Online, a load fills it with a
 * headline naming its placement; offline it fails with a network error.
 */
public class NativeAd implements Ad {
    public final Context context;
    public final String placementId;
    public String adHeadline;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public String getAdHeadline() {
        return adHeadline;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        final boolean online = StandInNetwork.isOnline(context);
        StandInNetwork.answer(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    adHeadline = "Test ad " + placementId;
                }
                if (config.listener == null) {
                    return;
                }
                if (online) {
                    config.listener.onAdLoaded(NativeAd.this);
                } else {
                    config.listener.onError(NativeAd.this, AdError.NETWORK_ERROR);
                }
            }
        });
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
