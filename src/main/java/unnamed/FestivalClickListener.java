/*
 * The festival card sets counter 3; openScreen reads CALENDAR_SOURCES[2], "festival", for
 * OtherCalenderActivity.
 */
package unnamed;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;

/**
 * The festival card: counter 3.
 */
public class FestivalClickListener extends CardClickListener {
    public FestivalClickListener(FirstActivity activity) {
        super(activity, 3);
    }
}
