/*
 * The horoscope card sets counter 4; openScreen reads CALENDAR_SOURCES[3], "horoscope", for
 * OtherCalenderActivity.
 */
package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The horoscope card: counter 4.
 */
public class HoroscopeClickListener extends CardClickListener {
    public HoroscopeClickListener(FirstActivity activity) {
        super(activity, 4);
    }
}
