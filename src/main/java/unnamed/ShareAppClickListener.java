/*
 * Builds a plain-text ACTION_SEND intent whose subject is the app name and whose text is a Play
 * Store details link made from the running package name. It then opens a system chooser titled
 * share_app.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralralin.calendar.panchang.horoscope.R;

/**
 * Shares the app's store link as text.
 */
public class ShareAppClickListener implements View.OnClickListener {
    public final Activity activity;

    public ShareAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in createChooser makes the system list the sharing apps on each tap
        // instead of reusing a default app.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
    }
}
