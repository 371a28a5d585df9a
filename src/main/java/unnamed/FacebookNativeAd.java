package unnamed;

import com.facebook.ads.NativeAd;

/**
 * The Facebook native ad at the top of home; shown as the Google one is.
 */
public class FacebookNativeAd extends GoogleNativeAd {
    /**
     * Must be set before the ad loads; the load listener reads the headline from it.
     */
    public NativeAd nativeAd;
}
