package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Reads the app's stored config through one AsyncTaskCache; values are set through its update.
 */
public final class ConfigHelper {
    public static final String CONFIG_NAME = "app_config";

    public static AsyncTaskCache getCache() {
        // Locks the shared map, so two first calls cannot make two caches for the same name.
        synchronized (AsyncTaskCache.instances) {
            AsyncTaskCache cache = AsyncTaskCache.instances.get(CONFIG_NAME);
            if (cache == null) {
                cache = new AsyncTaskCache(Executors.newSingleThreadExecutor(), new ConfigSource(App.context, CONFIG_NAME));
                AsyncTaskCache.instances.put(CONFIG_NAME, cache);
            }
            return cache;
        }
    }

    /**
     * The stored value, or the default when the key is absent or the config cannot be read
     * within a short wait.
     */
    public static String getString(String key, String defaultValue) {
        try {
            // Blocks the calling thread for up to 3 seconds while the config is read.
            String value = AsyncTaskCache.await(getCache().getTask(), 3, TimeUnit.SECONDS).values.get(key);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
