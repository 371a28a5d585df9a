/*
 * Passes the host activity and the fixed value 7 to CardClickListener, which handles the tap.
 */
package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The yearly card: counter 7.
 */
public class YearlyClickListener extends CardClickListener {
    public YearlyClickListener(FirstActivity activity) {
        super(activity, 7);
    }
}
