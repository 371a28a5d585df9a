package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Yes on the exit screen: leaves the app, closing every screen of it.
 */
public class ExitYesClickListener implements View.OnClickListener {
    public final Activity activity;

    public ExitYesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes this activity and every activity below it in the task with the same affinity.
        activity.finishAffinity();
    }
}
