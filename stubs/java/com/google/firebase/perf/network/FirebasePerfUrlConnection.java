package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance (not served): nothing records the request, so the connection
 * is handed back as it is.
 */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        // Unwrapped; Firebase wraps to record timings.
        return connection;
    }
}
