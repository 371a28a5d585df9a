package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The application: hands its context to the static helpers (AppPrefs, ConfigHelper, ApiEndpoints).
 */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, before any activity starts; the static helpers read it from then on.
        context = this;
    }
}
