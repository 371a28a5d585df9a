package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * No on the exit screen: closes it and returns to the app.
 */
public class ExitNoClickListener implements View.OnClickListener {
    public final Activity activity;

    public ExitNoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only this screen closes; the screen that started it shows again.
        activity.finish();
    }
}
