/*
 * The holidays card sets counter 2; openScreen reads CALENDAR_SOURCES[1], "holidays", for
 * OtherCalenderActivity.
 */
package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The holidays card: counter 2.
 */
public class HolidaysClickListener extends CardClickListener {
    public HolidaysClickListener(FirstActivity activity) {
        super(activity, 2);
    }
}
