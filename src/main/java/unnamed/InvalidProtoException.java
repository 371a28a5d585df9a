package unnamed;

import java.io.IOException;

/**
 * A value could not be read from its serialized form.
 */
public class InvalidProtoException extends IOException {
    /**
     * An IOException, so it is caught wherever read failures already are.
     */
    public InvalidProtoException(String message) {
        super(message);
    }
}
