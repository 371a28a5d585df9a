package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * Frame ffApp1: the app at index 0.
 */
public class AppFrame1ClickListener extends AppFrameClickListener {
    public AppFrame1ClickListener(FirstActivity activity) {
        // Index 0: with an empty list the tap does nothing.
        super(activity, 0);
    }
}
