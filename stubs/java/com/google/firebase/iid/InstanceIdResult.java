package com.google.firebase.iid;

/**
 * Stand-in for Firebase: an instance id and its push token.
 */
public class InstanceIdResult {
    public final String id;
    public final String token;

    public InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
