/*
 * Each load makes a fresh Google interstitial, using the unit ID stored under the google_full
 * preference and the listener held at that moment.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One Google interstitial: load it with the listener set beforehand, then show it once loaded.
 */
public class InterstitialAdHelper {
    public InterstitialAd interstitialAd;
    public AdListener listener;

    public void load(Context context) {
        // A new ad replaces the earlier one, whether or not that one was shown.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AppPrefs.getString("google_full", "YOUR_AD_UNIT_ID"));
        // The listener is read at load time, so setting listener afterwards does not reach the
        // current ad.
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoaded() {
        // This is false before the first load, so callers then open the screen directly.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void show() {
        interstitialAd.show();
    }
}
