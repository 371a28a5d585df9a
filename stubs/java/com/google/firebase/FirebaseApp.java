package com.google.firebase;

/**
 * Stand-in for Firebase (only Google's servers answer it): the app's default Firebase instance.
 */
public class FirebaseApp {
    public static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
