package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Puts a loaded Google native ad into the container. The placement string is the caller's own tag.
 */
public class GoogleNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final GoogleNativeAd holder;
    public final Activity activity;
    public final String placement;
    public final LinearLayout container;

    /**
     * The argument order differs from the Facebook listener: activity and placement come before
     * container.
     */
    public GoogleNativeAdLoadedListener(GoogleNativeAd holder, Activity activity, String placement, LinearLayout container) {
        this.holder = holder;
        this.activity = activity;
        this.placement = placement;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Only the headline is shown; a null headline leaves an empty text view in a visible
        // container.
        holder.show(container, ad.getHeadline());
    }
}
