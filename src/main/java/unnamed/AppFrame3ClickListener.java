package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * Frame ffApp3: the app at index 2.
 */
public class AppFrame3ClickListener extends AppFrameClickListener {
    public AppFrame3ClickListener(FirstActivity activity) {
        // Index 2: needs three recommended apps, otherwise the tap does nothing.
        super(activity, 2);
    }
}
