package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The config values of one read or write, key to string.
 */
public class FetchResult {
    public final Map<String, String> values;

    public FetchResult(Map<String, String> values) {
        // Copied, then wrapped, so later changes to the given map do not show here and this map
        // cannot be changed.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
