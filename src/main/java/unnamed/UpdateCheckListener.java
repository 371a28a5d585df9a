/*
 * Starts Play's flexible in-app update flow when the received AppUpdateInfo reports an update
 * available and allows the flexible type. The result of the flow returns to FirstActivity under
 * its updateRequestCode.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * On create: an available update that may be flexible starts the flexible flow.
 */
public class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public UpdateCheckListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The activity both launches the flow and receives its result under this request
                // code.
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
