/*
 * Each click shows a dialog with the disclaimer title and text. Its OK button has no listener, so
 * tapping it only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralralin.calendar.panchang.horoscope.R;

/**
 * Shows the disclaimer in a dialog.
 */
public class DisclaimerClickListener implements View.OnClickListener {
    /**
     * An activity is kept because the dialog needs an activity context for its window and theme.
     */
    public final Activity activity;

    public DisclaimerClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.disclaimer)
                .setMessage(R.string.disclaimer_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
