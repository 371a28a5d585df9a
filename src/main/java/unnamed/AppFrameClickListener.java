package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * A recommended-app frame on the home screen: opens the link of the app at its index, when the
 * list has one.
 */
public class AppFrameClickListener implements View.OnClickListener {
    public final FirstActivity activity;
    /**
     * Zero-based position in activity.recommendedApps; the list is read at click time, so a later
     * reload is seen.
     */
    public final int index;

    public AppFrameClickListener(FirstActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The list may be shorter than the frames or still empty; out-of-range taps are ignored
        // instead of throwing.
        if (index < activity.recommendedApps.size()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.recommendedApps.get(index).app_link)));
        }
    }
}
