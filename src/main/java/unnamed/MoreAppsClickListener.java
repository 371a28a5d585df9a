/*
 * Each tap starts RecommandedAppsActivity with an explicit intent built from the stored activity,
 * which serves as both the launch context and the source of the intent's package.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralralin.calendar.panchang.horoscope.exit.RecommandedAppsActivity;

/**
 * Opens the recommended-apps screen.
 */
public class MoreAppsClickListener implements View.OnClickListener {
    public final Activity activity;

    public MoreAppsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RecommandedAppsActivity.class));
    }
}
