package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.ralralin.calendar.panchang.horoscope.Activities.TokenFetchTask;

/**
 * Keeps the push token as "api_key" in the "GCM" preferences and on the home screen.
 */
public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final TokenFetchTask task;

    public TokenSuccessListener(TokenFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        String token = result.getToken();
        // apply finishes the write in the background, while the field below takes the token at
        // once for this session.
        task.owner.getSharedPreferences("GCM", Activity.MODE_PRIVATE).edit().putString("api_key", token).apply();
        task.owner.apiKey = token;
    }
}
