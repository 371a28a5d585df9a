package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK: a native ad's events.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
