package unnamed;

/**
 * The app's shared update component, built once by the home screen.
 */
public final class AppUpdaterFactory {
    public static AppUpdaterComponent component;

    /**
     * Passes a non-null instance through; null throws IllegalStateException naming the type's
     * canonical name.
     */
    public static <T> T checkRequirement(T instance, Class<T> type) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return instance;
    }
}
