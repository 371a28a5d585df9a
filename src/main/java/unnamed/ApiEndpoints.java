package unnamed;

import com.ralralin.calendar.panchang.horoscope.R;

/**
 * Addresses of the recommended-apps API; its base address is the api_base_url setting.
 */
public final class ApiEndpoints {
    public static String buildUrl(String path) {
        // The path is appended as is, so the slash between base and path must come from one of
        // them.
        return App.context.getString(R.string.api_base_url) + path;
    }
}
