package unnamed;

/**
 * A message type: gives its default instance.
 */
public interface ValueType {
    /**
     * Every message type gives one default instance, and ProtoValue inherits this method too.
     */
    ProtoValue getDefaultInstance();
}
