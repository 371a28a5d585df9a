package unnamed;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Shows the header image above a loaded Facebook native ad.
 */
public class FacebookNativeAdCallback extends GoogleNativeAdCallback {
    public FacebookNativeAdCallback(Activity activity, ImageView headerImage) {
        // Same as the Google callback: it only makes the header image visible.
        super(activity, headerImage);
    }
}
