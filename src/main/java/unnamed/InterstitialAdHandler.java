/*
 * Listens to an interstitial ad held by AdHolder and, when the ad is dismissed, opens a screen
 * from FirstActivity chosen by that activity's counter. The holder's listener must be a
 * FirstActivity.AdDismissListener, which gives access to the activity; any other listener type
 * fails the cast with ClassCastException. Load, error and display events only check the listener,
 * and click and impression events do nothing.
 */
package unnamed;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;
import com.ralralin.calendar.panchang.horoscope.Calender.CalenderActivity;
import com.ralralin.calendar.panchang.horoscope.Calender.OtherCalenderActivity;
import com.ralralin.calendar.panchang.horoscope.R;
import com.ralralin.calendar.panchang.horoscope.RashiFal.Activities.select_rashi_activity;

import java.util.Objects;

public class InterstitialAdHandler implements InterstitialAdListener {
    /**
     * Read on every event; its listener may be null, in which case each callback returns without
     * acting.
     */
    public final AdHolder host;

    public InterstitialAdHandler(AdHolder adHolder) {
        this.host = adHolder;
    }

    @Override 
    public void onAdClicked(Ad ad) {
    }

    @Override 
    public void onAdLoaded(Ad ad) {
        AdHolder.Listener listener = this.host.listener;
        if (listener != null) {
            FirstActivity.AdDismissListener dismissListener = (FirstActivity.AdDismissListener) listener;
            Objects.requireNonNull(dismissListener);
        }
    }

    @Override 
    public void onError(Ad ad, AdError errorCode) {
        AdHolder.Listener listener = this.host.listener;
        if (listener != null) {
            FirstActivity.AdDismissListener dismissListener = (FirstActivity.AdDismissListener) listener;
            Objects.requireNonNull(dismissListener);
        }
    }

    @Override 
    public void onInterstitialDismissed(Ad ad) {
        AdHolder.Listener listener = this.host.listener;
        if (listener != null) {
            FirstActivity.AdDismissListener dismissListener = (FirstActivity.AdDismissListener) listener;
            // The next interstitial is requested before navigating, so one is loading while the
            // new screen opens.
            dismissListener.firstActivity.loadInterstitialAd();
            FirstActivity firstActivity = dismissListener.firstActivity;
            // Values 1 to 7 each start one activity and any other value starts none.
            int activityCounter = firstActivity.counter;
            if (activityCounter == 1) {
                Intent intent = new Intent(dismissListener.firstActivity, CalenderActivity.class);
                // Counter 1 alone opens CalenderActivity; counters 2, 3 and 4 all open
                // OtherCalenderActivity and differ only in the from extra, holidays, festival or
                // horoscope.
                intent.putExtra("from", "calender");
                dismissListener.firstActivity.startActivity(intent);
            } else if (activityCounter == 2) {
                Intent intent = new Intent(dismissListener.firstActivity, OtherCalenderActivity.class);
                intent.putExtra("from", "holidays");
                dismissListener.firstActivity.startActivity(intent);
            } else if (activityCounter == 3) {
                Intent intent = new Intent(dismissListener.firstActivity, OtherCalenderActivity.class);
                intent.putExtra("from", "festival");
                dismissListener.firstActivity.startActivity(intent);
            } else if (activityCounter == 4) {
                Intent intent = new Intent(dismissListener.firstActivity, OtherCalenderActivity.class);
                intent.putExtra("from", "horoscope");
                dismissListener.firstActivity.startActivity(intent);
            } else if (activityCounter == 5) {
                // Counters 5, 6 and 7 open select_rashi_activity with po 0, 1 or 2 and the
                // matching horoscope title string as nam; for example counter 6 sends po 1 with
                // the month title.
                firstActivity.startActivity(new Intent(dismissListener.firstActivity, select_rashi_activity.class)
                        .putExtra("po", 0)
                        .putExtra("nam", dismissListener.firstActivity.getResources().getString(R.string.today_horoscope_title)));
            } else if (activityCounter == 6) {
                firstActivity.startActivity(new Intent(dismissListener.firstActivity, select_rashi_activity.class)
                        .putExtra("po", 1)
                        .putExtra("nam", dismissListener.firstActivity.getResources().getString(R.string.month_horoscope_title)));
            } else if (activityCounter == 7) {
                firstActivity.startActivity(new Intent(dismissListener.firstActivity, select_rashi_activity.class)
                        .putExtra("po", 2)
                        .putExtra("nam", dismissListener.firstActivity.getResources().getString(R.string.year_horoscope_title)));
            }
        }
    }

    @Override 
    public void onInterstitialDisplayed(Ad ad) {
        AdHolder.Listener listener = this.host.listener;
        if (listener != null) {
            FirstActivity.AdDismissListener dismissListener = (FirstActivity.AdDismissListener) listener;
            Objects.requireNonNull(dismissListener);
        }
    }

    @Override 
    public void onLoggingImpression(Ad ad) {
    }
}
