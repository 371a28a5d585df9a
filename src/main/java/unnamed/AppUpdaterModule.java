/*
 * get() asks the Play factory for an update manager bound to the stored context, and makes a new
 * one on each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Provides the store's update manager for the app's context.
 */
public class AppUpdaterModule implements Provider<AppUpdateManager> {
    public final Context context;

    public AppUpdaterModule(Context context) {
        this.context = context;
    }

    @Override
    public AppUpdateManager get() {
        // AppUpdaterComponent wraps this module instead of calling it directly.
        return AppUpdateManagerFactory.create(context);
    }
}
