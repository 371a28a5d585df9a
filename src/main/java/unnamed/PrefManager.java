/*
 * Opens the private "privacy_pref" file and keeps one editor for it. Callers write through that
 * editor and must commit or apply before the values are saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The consent flag ("ABC") and the "check_ad" switch.
 */
public class PrefManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this.preferences = context.getSharedPreferences("privacy_pref", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }
}
