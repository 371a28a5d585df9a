/*
 * Per-type operations on messages of type T: comparison, hashing, sizing, copying, freezing and
 * merging from a StreamReader.
 */
package unnamed;

public interface MessageSchema<T> {
    boolean equals(T message, T message2);

    int getSerializedSize(T message);

    int hashCode(T message);

    boolean isInitialized(T message);

    void copyInto(T message, T message2);

    void makeImmutable(T message);

    void mergeFrom(T message, StreamReader reader) throws ProtoUtil.InvalidInputException;
}
