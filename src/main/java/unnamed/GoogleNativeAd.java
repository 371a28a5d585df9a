package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The native ad at the top of home: a loaded ad's headline goes into the container, then the
 * listener shows what goes with it.
 */
public class GoogleNativeAd {
    public Runnable listener;

    public void show(LinearLayout container, String headline) {
        TextView headlineView = new TextView(container.getContext());
        headlineView.setText(headline);
        // Old views are removed first, so repeated loads show only the newest headline.
        container.removeAllViews();
        container.addView(headlineView);
        container.setVisibility(View.VISIBLE);
        // The listener is optional; it runs after the container is visible.
        if (listener != null) {
            listener.run();
        }
    }
}
