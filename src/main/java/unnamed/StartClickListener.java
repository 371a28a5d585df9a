package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;
import com.ralralin.calendar.panchang.horoscope.Activities.Privacypolicy_Action;
import com.ralralin.calendar.panchang.horoscope.R;

/**
 * Start on the consent gate: unticked it asks to accept the policy; ticked it keeps the consent
 * ("ABC") and opens home in place of the gate.
 */
public class StartClickListener implements View.OnClickListener {
    public final Privacypolicy_Action activity;

    public StartClickListener(Privacypolicy_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.privacyCheckBox.isChecked()) {
            Toast.makeText(activity, R.string.accept_privacy_policy, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is written before the gate is left, and commit writes synchronously, so the
        // next launch sees the consent even if the process dies right after.
        activity.prefManager.editor.putBoolean("ABC", true);
        activity.prefManager.editor.commit();
        activity.startActivity(new Intent(activity, FirstActivity.class));
        // Finishing removes the gate from the back stack, so back from home does not return to it.
        activity.finish();
    }
}
