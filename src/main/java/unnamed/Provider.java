package unnamed;

/**
 * Supplies an instance of T each time it is asked.
 */
public interface Provider<T> {
    /**
     * Whether calls share one instance depends on the implementation.
     */
    T get();
}
