package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Closing the interstitial shown on back leaves the sign detail screen.
 */
public class DetailAdListener extends AdListener {
    public final Activity activity;

    public DetailAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Finishing only on close keeps the detail screen under the ad until the ad is dismissed.
        activity.finish();
    }
}
