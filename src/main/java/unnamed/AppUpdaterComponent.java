package unnamed;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Holds the one update manager of the app, made on first use.
 */
public class AppUpdaterComponent {
    public final Provider<AppUpdateManager> appUpdaterProvider;

    /**
     * The raw ScopedProvider is typed back to Provider<AppUpdateManager>, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public AppUpdaterComponent(Provider<AppUpdateManager> provider) {
        this.appUpdaterProvider = new ScopedProvider(provider);
    }
}
