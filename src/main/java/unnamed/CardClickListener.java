package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;
import com.ralralin.calendar.panchang.horoscope.Calender.CalenderActivity;
import com.ralralin.calendar.panchang.horoscope.Calender.OtherCalenderActivity;
import com.ralralin.calendar.panchang.horoscope.R;
import com.ralralin.calendar.panchang.horoscope.RashiFal.Activities.select_rashi_activity;

/**
 * A home card: keeps its counter on the activity, then shows the loaded interstitial of the chosen
 * network, whose close opens the screen. With none loaded the screen opens at once.
 */
public class CardClickListener implements View.OnClickListener {
    /**
     * Index i goes with counter i + 1: counter 1 gives "calender", counter 3 gives "festival".
     */
    public static final String[] CALENDAR_SOURCES = {"calender", "holidays", "festival", "horoscope"};
    /**
     * Indexed by po = counter - 5: counter 6 gives po 1, the month title.
     */
    public static final int[] HOROSCOPE_TITLES = {R.string.today_horoscope_title, R.string.month_horoscope_title, R.string.year_horoscope_title};

    public final FirstActivity activity;
    public final int counter;

    public CardClickListener(FirstActivity activity, int counter) {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public void onClick(View view) {
        // Stored before any ad shows, because the ad's close handler reads it to pick the screen.
        activity.counter = counter;
        Object holder = activity.interstitialAdHolder;
        // The instanceof checks also cover a null holder, which falls through and opens the screen
        // at once.
        if (holder instanceof InterstitialAdHelper && ((InterstitialAdHelper) holder).isLoaded()) {
            ((InterstitialAdHelper) holder).show();
        } else if (holder instanceof AdHolder && ((AdHolder) holder).interstitialAd.isAdLoaded()) {
            ((AdHolder) holder).interstitialAd.show();
        } else {
            openScreen(activity);
        }
    }

    /**
     * Opens the screen of the activity's counter, as InterstitialAdHandler does after a Facebook
     * ad: 1 calendar, 2 to 4 holidays, festival and horoscope, 5 to 7 the signs with po 0 to 2.
     */
    public static void openScreen(FirstActivity activity) {
        // A counter outside 1 to 7 matches no branch and opens nothing.
        int counter = activity.counter;
        if (counter == 1) {
            activity.startActivity(new Intent(activity, CalenderActivity.class).putExtra("from", CALENDAR_SOURCES[0]));
        } else if (counter >= 2 && counter <= 4) {
            // Counters 2 to 4 map to indices 1 to 3, e.g. counter 4 gives "horoscope".
            activity.startActivity(new Intent(activity, OtherCalenderActivity.class).putExtra("from", CALENDAR_SOURCES[counter - 1]));
        } else if (counter >= 5 && counter <= 7) {
            // Counter 7 gives po 2, which picks the year title and is also passed as "po".
            int po = counter - 5;
            activity.startActivity(new Intent(activity, select_rashi_activity.class)
                    .putExtra("po", po)
                    .putExtra("nam", activity.getResources().getString(HOROSCOPE_TITLES[po])));
        }
    }
}
