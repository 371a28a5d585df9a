/*
 * Each tap starts PrivacyPolicyActivity with an explicit intent, using the stored activity as the
 * launch context.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralralin.calendar.panchang.horoscope.Activities.PrivacyPolicyActivity;

/**
 * Opens the privacy policy page.
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
