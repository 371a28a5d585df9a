/*
 * Passes the host activity and the fixed value 6 to CardClickListener, which handles the tap.
 */
package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The monthly card: counter 6.
 */
public class MonthlyClickListener extends CardClickListener {
    public MonthlyClickListener(FirstActivity activity) {
        super(activity, 6);
    }
}
