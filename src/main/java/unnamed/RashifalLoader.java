package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a horoscope feed ({"rashifal": [{"prediction": ...}, ...]}, twelve signs in order) and
 * hands the predictions to the listener on the main thread. The listener may be set after the load
 * starts: it is read only there. A feed that cannot be read is logged and reported to no one.
 */
public class RashifalLoader {
    public volatile RashifalListener listener;

    public void load(String url) {
        // The list is built in full before anything is posted.
        final List<RashifalItem> items = new ArrayList<>();
        try {
            JSONArray feed = new JSONObject(ApiRequest.readUrl(url)).getJSONArray("rashifal");
            for (int i = 0; i < feed.length(); i++) {
                items.add(new RashifalItem(feed.getJSONObject(i).getString("prediction")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // If any entry fails partway through, all items are dropped, so the listener never
            // gets a partial list.
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener is read here on the main thread, not when the load starts; volatile
                // makes a later assignment visible.
                listener.onComplete(items);
            }
        });
    }
}
