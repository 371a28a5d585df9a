/*
 * Wraps a Provider so its value is produced once and then returned on every call, using
 * double-checked locking on a sentinel.
 */
package unnamed;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedValue = UNINITIALIZED;
    public volatile Provider delegate;

    public ScopedProvider(Provider provider) {
        this.delegate = provider;
    }

    /**
     * If the delegate called back into get and stored a value, the outer result must be that same
     * object; for example, stored A with result B throws.
     */
    public static Object checkRecursiveResult(Object currentValue, Object result) {
        boolean initialized = currentValue != UNINITIALIZED;
        if (initialized && currentValue != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentValue + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public Object get() {
        Object value = this.cachedValue;
        if (value != UNINITIALIZED) {
            return value;
        }
        synchronized (this) {
            value = this.cachedValue;
            if (value == UNINITIALIZED) {
                Object result = this.delegate.get();
                value = checkRecursiveResult(this.cachedValue, result);
                this.cachedValue = value;
                // The delegate is dropped once the value is cached, since it is never consulted
                // again.
                this.delegate = null;
            }
        }
        return value;
    }
}
