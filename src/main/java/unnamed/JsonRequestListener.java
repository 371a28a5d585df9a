package unnamed;

import org.json.JSONObject;

/**
 * Answers of a JSON request, on the main thread.
 */
public interface JsonRequestListener {
    void onResponse(JSONObject response);

    /**
     * Called for network, HTTP status and parse failures alike.
     */
    void onError(RequestError error);
}
