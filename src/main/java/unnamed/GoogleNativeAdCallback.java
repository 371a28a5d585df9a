/*
 * GoogleNativeAd.show runs this after adding the headline, and it makes the header image visible;
 * FacebookNativeAdCallback inherits it unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the header image above a loaded native ad.
 */
public class GoogleNativeAdCallback implements Runnable {
    public final Activity activity;
    public final ImageView headerImage;

    public GoogleNativeAdCallback(Activity activity, ImageView headerImage) {
        this.activity = activity;
        this.headerImage = headerImage;
    }

    @Override
    public void run() {
        headerImage.setVisibility(View.VISIBLE);
    }
}
