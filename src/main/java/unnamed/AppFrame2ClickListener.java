package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * Frame ffApp2: the app at index 1.
 */
public class AppFrame2ClickListener extends AppFrameClickListener {
    public AppFrame2ClickListener(FirstActivity activity) {
        // Index 1: needs at least two recommended apps, otherwise the tap does nothing.
        super(activity, 1);
    }
}
