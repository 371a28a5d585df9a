package unnamed;

/**
 * Holds the error that a schema's mergeFrom throws on malformed input.
 */
public final class ProtoUtil {
    /**
     * It extends InvalidProtoException, so callers that catch that type catch this one too.
     */
    public static class InvalidInputException extends InvalidProtoException {
        public InvalidInputException(String message) {
            super(message);
        }
    }
}
