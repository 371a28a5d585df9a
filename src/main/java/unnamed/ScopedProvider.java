package unnamed;

/**
 * Calls the delegate at most once, then drops it so it can be collected.
 */
public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedValue = UNINITIALIZED;
    public volatile Provider delegate;

    public ScopedProvider(Provider provider) {
        this.delegate = provider;
    }

    /**
     * A re-entrant call on the same thread may already have stored a value. Accepting a different
     * second result would break the single-instance rule.
     */
    public static Object checkRecursiveResult(Object obj, Object obj2) {
        boolean initialized = obj != UNINITIALIZED;
        if (initialized && obj != obj2) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
        }
        return obj2;
    }

    @Override
    public Object get() {
        Object obj;
        Object obj2 = this.cachedValue;
        Object obj3 = UNINITIALIZED;
        if (obj2 != obj3) {
            return obj2;
        }
        synchronized (this) {
            obj = this.cachedValue;
            if (obj == obj3) {
                Object result = this.delegate.get();
                obj = checkRecursiveResult(this.cachedValue, result);
                this.cachedValue = obj;
                this.delegate = null;
            }
        }
        return obj;
    }
}
