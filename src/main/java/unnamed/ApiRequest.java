/*
 * Builds a GET address from a base URL plus ordered query parameters, then fetches it on a shared
 * thread pool. The body is parsed as a JSON object, and either the object or a wrapped error is
 * posted to the main looper. Builder holds the address and the parameters. getUrl joins them into
 * one address, and readUrl does the network read and the status check.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A GET request with query parameters, made off the main thread; its answer comes back on the
 * main thread.
 */
public class ApiRequest<T> {
    /**
     * One pool serves every request; a cached pool reuses idle threads and starts new ones as
     * needed, so concurrent fetches do not wait for each other.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Builder<T> builder;

    public static class Builder<T> {
        public final String url;
        /**
         * LinkedHashMap keeps insertion order, so the parameters appear in the address in the
         * order they were put. Putting a key again replaces its value in place.
         */
        public final Map<String, String> queryParameters = new LinkedHashMap<>();
        public RequestPriority priority = RequestPriority.MEDIUM;

        public Builder(String url) {
            this.url = url;
        }
    }

    public ApiRequest(Builder<T> builder) {
        this.builder = builder;
    }

    public String getUrl() {
        // buildUpon keeps any query already on the base address and appends after it. For example,
        // a base ending in ?a=1 with parameter b=2 gives ?a=1&b=2, with each value
        // percent-encoded.
        Uri.Builder uri = Uri.parse(builder.url).buildUpon();
        for (Map.Entry<String, String> parameter : builder.queryParameters.entrySet()) {
            uri.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return uri.build().toString();
    }

    public void fetchJsonObject(final JsonRequestListener listener) {
        // Bound to the main looper, so both listener callbacks run on the main thread whichever
        // thread calls this.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reading and parsing happen on the pool thread; a body that is not a JSON
                    // object throws JSONException.
                    final JSONObject response = new JSONObject(readUrl(getUrl()));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(response);
                        }
                    });
                } catch (IOException | JSONException e) {
                    // Only IOException and JSONException are turned into onError here.
                    final RequestError error = new RequestError(e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        });
    }

    /**
     * The body of a GET on the address, as UTF-8 text; an HTTP error status throws.
     */
    public static String readUrl(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // getResponseCode sends the request; any status of 400 or above becomes an
            // IOException, which then reaches onError.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies the body in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Runs after success and after every throw, including the status check.
            connection.disconnect();
        }
    }
}
