/*
 * Fill depends only on connectivity; the request passed to loadAd is ignored.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK: a full-screen ad. Online, a load fills it; offline it
 * fails with a network error. show() opens it, and it closes right after.
 */
public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean online = StandInNetwork.isOnline(context);
        StandInNetwork.answer(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                if (adListener == null) {
                    return;
                }
                if (online) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
        }
        // Closing is posted at once, not left to the user as in the SDK.
        StandInNetwork.answer(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
