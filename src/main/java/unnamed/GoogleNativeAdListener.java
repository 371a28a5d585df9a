package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Load events of the Google native ad; a failed load shows nothing, so the ad's views stay hidden.
 */
public class GoogleNativeAdListener extends AdListener {
    /**
     * Only kept; AdListener's inherited methods do nothing on any event.
     */
    public final GoogleNativeAd holder;

    public GoogleNativeAdListener(GoogleNativeAd holder) {
        this.holder = holder;
    }
}
