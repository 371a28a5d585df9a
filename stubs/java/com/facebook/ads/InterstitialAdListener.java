package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK: a full-screen ad's events.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
