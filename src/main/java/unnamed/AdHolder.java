package unnamed;

import com.facebook.ads.InterstitialAd;

/**
 * The Facebook interstitial of the home screen and the listener its handler reports to.
 */
public class AdHolder {
    /**
     * CardClickListener shows this ad only after isAdLoaded reports true.
     */
    public InterstitialAd interstitialAd;
    public Listener listener;

    public interface Listener {
    }
}
