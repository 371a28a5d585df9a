package unnamed;

/**
 * Run once when LazyProtoHolder loads; the holders need no shared setup, so it does nothing.
 */
public final class ProtoInit {
    /**
     * Calling this has no effect beyond loading the class.
     */
    public static void init() {
    }
}
