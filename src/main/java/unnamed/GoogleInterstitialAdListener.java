package unnamed;

import com.google.android.gms.ads.AdListener;
import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * Closing the home interstitial requests the next one, then opens the screen of the tapped card.
 */
public class GoogleInterstitialAdListener extends AdListener {
    public final FirstActivity activity;

    public GoogleInterstitialAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    /**
     * The next ad is requested before the screen opens, so one can be ready for the next card tap;
     * the cast needs the Google holder.
     */
    @Override
    public void onAdClosed() {
        ((InterstitialAdHelper) activity.interstitialAdHolder).load(activity);
        CardClickListener.openScreen(activity);
    }
}
