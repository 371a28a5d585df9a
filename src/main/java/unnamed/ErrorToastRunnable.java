package unnamed;

import android.widget.Toast;

import com.ralralin.calendar.panchang.horoscope.Calender.CalenderActivity;
import com.ralralin.calendar.panchang.horoscope.R;

/**
 * Tells the user, on the UI thread, that the more-apps feed could not be read.
 */
public class ErrorToastRunnable implements Runnable {
    public final CalenderActivity.MoreAppsLoader loader;

    public ErrorToastRunnable(CalenderActivity.MoreAppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Uses the application context, so the toast does not depend on the calendar screen still
        // being open.
        Toast.makeText(App.context, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
