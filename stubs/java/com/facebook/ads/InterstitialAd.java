/*
 * Loads fill whenever the device is online, with no request sent, and clicks and impressions,
 * which the SDK reports, are never reported.
 */
package com.facebook.ads;

import android.content.Context;

import standin.StandInNetwork;

/**
 * Stand-in for the Facebook Audience Network SDK: a full-screen ad. Online, a load fills it;
 * offline it fails with a network error. show() displays it, and it is dismissed right after.
 */
public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public boolean loaded;
    InterstitialLoadAdConfig config;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(final InterstitialLoadAdConfig config) {
        this.config = config;
        final boolean online = StandInNetwork.isOnline(context);
        StandInNetwork.answer(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                if (config.listener == null) {
                    return;
                }
                if (online) {
                    config.listener.onAdLoaded(InterstitialAd.this);
                } else {
                    config.listener.onError(InterstitialAd.this, AdError.NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener listener = config.listener;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            // Dismissal is posted at once, with no user action, whereas the SDK's ad stays up
            // until the user closes it.
            StandInNetwork.answer(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            });
        }
        return true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
