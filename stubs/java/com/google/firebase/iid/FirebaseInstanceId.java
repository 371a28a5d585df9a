package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase instance ids: the id is made here, once per app, and its token is the id
 * with a random secret, since no Firebase server can issue one.
 */
public class FirebaseInstanceId {
    public static FirebaseInstanceId instance;

    public final FirebaseApp app;
    public final InstanceIdResult result;

    public FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
        // New id each run; Firebase keeps one across launches.
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
        this.result = new InstanceIdResult(id, id + ":" + UUID.randomUUID().toString().replace("-", ""));
    }

    public static synchronized FirebaseInstanceId getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(result);
    }
}
