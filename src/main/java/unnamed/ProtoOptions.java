/*
 * Holds a byte array as a value. The constructor copies the caller's array, so later changes to
 * that array leave equals and hashCode untouched, and both compare contents rather than identity.
 */
package unnamed;

import java.util.Arrays;

/**
 * A value's serialized form; equal when the bytes are equal.
 */
public final class ProtoOptions {
    public static final ProtoOptions DEFAULT_OPTIONS = new ProtoOptions(new byte[0]);

    public final byte[] bytes;

    public ProtoOptions(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProtoOptions && Arrays.equals(bytes, ((ProtoOptions) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
