package unnamed;

/**
 * Why a request got no JSON answer: no connection, an HTTP error or a body that is not JSON.
 */
public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        // The message is taken from the cause, so it is null when the cause has none.
        super(cause.getMessage(), cause);
    }
}
