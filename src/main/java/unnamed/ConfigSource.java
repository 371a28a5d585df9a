package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's stored config: one preferences file of string values, read and written whole.
 */
public class ConfigSource {
    public final SharedPreferences preferences;

    public ConfigSource(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public FetchResult read() {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Every type is turned into text: an int 3 becomes "3", a boolean true becomes "true".
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new FetchResult(values);
    }

    /**
     * Replaces every stored value, so a later read gives back exactly the written result.
     */
    public void write(FetchResult result) throws IOException {
        // The editor applies clear before the puts when committing, so keys missing from result
        // are removed and the rest are rewritten.
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, String> entry : result.values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit is synchronous and reports failure, so the caller learns of a failed write; apply
        // would not.
        if (!editor.commit()) {
            throw new IOException("Config could not be written.");
        }
    }
}
