package unnamed;

/**
 * A message value that LazyProtoHolder keeps; toOptions gives its serialized form.
 */
public interface ProtoValue extends ValueType {
    /**
     * Equal serialized forms give equal ProtoOptions, compared byte for byte.
     */
    ProtoOptions toOptions();
}
