/*
 * The home calendar card sets counter 1, which openScreen maps to CalenderActivity with from
 * "calender".
 */
package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The calendar card: counter 1.
 */
public class CalendarClickListener extends CardClickListener {
    public CalendarClickListener(FirstActivity activity) {
        super(activity, 1);
    }
}
