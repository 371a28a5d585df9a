/*
 * Reads the install status from the AppUpdateInfo it receives and, only when that status is
 * DOWNLOADED, asks FirstActivity to show its update snackbar. Every other status leaves the screen
 * unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * On resume: an update downloaded while away asks again to be installed.
 */
public class ResumeUpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public ResumeUpdateCheckListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
