package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The city chosen for fuel prices: "cityid", "cityname" and "statename".
 */
public class CityPreferences {
    public final SharedPreferences preferences;

    public CityPreferences(Context context) {
        // A file of its own, separate from app_prefs and app_config.
        this.preferences = context.getSharedPreferences("city_pref", Context.MODE_PRIVATE);
    }
}
