/*
 * Passes the host activity and the fixed value 5 to CardClickListener, which handles the tap.
 */
package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The today card: counter 5.
 */
public class TodayClickListener extends CardClickListener {
    public TodayClickListener(FirstActivity activity) {
        super(activity, 5);
    }
}
