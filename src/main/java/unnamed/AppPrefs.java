package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (ad settings, cached recommended apps) as static string calls.
 */
public final class AppPrefs {
    public static SharedPreferences preferences() {
        // Looked up on every call, so every helper reads and writes the same app_prefs file.
        return App.context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply writes in the background; getString sees the new value at once, though it may not
        // be on disk yet.
        preferences().edit().putString(key, value).apply();
    }
}
