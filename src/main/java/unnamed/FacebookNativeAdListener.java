package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Puts a loaded Facebook native ad into the container; an error leaves it hidden. The placement
 * string is the caller's own tag.
 */
public class FacebookNativeAdListener implements NativeAdListener {
    public final FacebookNativeAd holder;
    public final LinearLayout container;
    public final Activity activity;
    public final String placement;

    public FacebookNativeAdListener(FacebookNativeAd holder, LinearLayout container, Activity activity, String placement) {
        this.holder = holder;
        this.container = container;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The headline comes from the holder's ad, not from the ad passed in, so holder.nativeAd
        // must be the ad that is loading.
        holder.show(container, holder.nativeAd.getAdHeadline());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * Media, click and impression events need no action here.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
