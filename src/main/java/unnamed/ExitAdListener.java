/*
 * When the exit interstitial is closed, RecomendedAppsDialog opens on top of the home activity.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;
import com.ralralin.calendar.panchang.horoscope.exit.RecomendedAppsDialog;

/**
 * Closing the exit interstitial opens the exit screen.
 */
public class ExitAdListener extends AdListener {
    public final FirstActivity activity;

    public ExitAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The home activity is not finished here, so when ExitNoClickListener finishes the exit
        // screen the user is back on home.
        activity.startActivity(new Intent(activity, RecomendedAppsDialog.class));
    }
}
