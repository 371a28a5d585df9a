/*
 * Holds a lazily set ProtoValue and the ProtoOptions derived from it, both volatile and filled
 * under double-checked locking on this holder.
 */
package unnamed;

public class LazyProtoHolder {
    static {
        ProtoInit.init();
    }

    public volatile ProtoOptions cachedOptions;
    public volatile ProtoValue parsedValue;

    /**
     * The first value wins: defaultInstance is stored only while parsedValue is null, together
     * with DEFAULT_OPTIONS, and later calls return the stored value.
     */
    public ProtoValue getOrSet(ProtoValue defaultInstance) {
        if (this.parsedValue == null) {
            synchronized (this) {
                if (this.parsedValue == null) {
                    this.parsedValue = defaultInstance;
                    this.cachedOptions = ProtoOptions.DEFAULT_OPTIONS;
                }
            }
        }
        return this.parsedValue;
    }

    public ProtoOptions getOptions() {
        if (this.cachedOptions != null) {
            return this.cachedOptions;
        }
        synchronized (this) {
            if (this.cachedOptions != null) {
                return this.cachedOptions;
            }
            // With no value the default options are cached; otherwise they are built once from the
            // value.
            if (this.parsedValue == null) {
                this.cachedOptions = ProtoOptions.DEFAULT_OPTIONS;
            } else {
                this.cachedOptions = this.parsedValue.toOptions();
            }
            return this.cachedOptions;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyProtoHolder)) {
            return false;
        }
        LazyProtoHolder lazyProtoHolder = (LazyProtoHolder) obj;
        ValueType value = this.parsedValue;
        ValueType otherValue = lazyProtoHolder.parsedValue;
        if (value == null && otherValue == null) {
            return getOptions().equals(lazyProtoHolder.getOptions());
        }
        if (value != null && otherValue != null) {
            return value.equals(otherValue);
        }
        // When only one side has a value, the other side adopts that value's default instance
        // through getOrSet, so equals can fill an empty holder.
        if (value != null) {
            return value.equals(lazyProtoHolder.getOrSet(value.getDefaultInstance()));
        }
        return getOrSet(otherValue.getDefaultInstance()).equals(otherValue);
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with equals whatever state either holder is in.
        return 1;
    }
}
