/*
 * Starts a Firebase instance-ID lookup for FirstActivity. getInstanceId returns a Task at once, so
 * doInBackground ends early, and TokenSuccessListener, given this task whose owner is the
 * activity, gets the result later.
 */
package com.ralralin.calendar.panchang.horoscope.Activities;

import android.os.AsyncTask;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import unnamed.TokenSuccessListener;

public class TokenFetchTask extends AsyncTask<Void, Void, Void> {

    public final FirstActivity owner;

    public TokenFetchTask(FirstActivity activity) {
        this.owner = activity;
    }

    public Void doInBackground(Void[] params) {
        FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId().addOnSuccessListener(new TokenSuccessListener(this));
        return null;
    }

}
