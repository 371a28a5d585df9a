/*
 * This is the snackbar action: it asks the activity's update manager to install the update that
 * has already been downloaded.
 */
package unnamed;

import android.view.View;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The snackbar's "Install": completes the downloaded update.
 */
public class InstallUpdateClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public InstallUpdateClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // appUpdateManager must already be set on the activity by the time the action is tapped.
        activity.appUpdateManager.completeUpdate();
    }
}
