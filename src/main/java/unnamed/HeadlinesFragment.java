/*
 * Builds the month list each time the view is created. It reads the optional fromCat argument,
 * then makes a Month for each month name with its page drawable and 1-based number. Each Month is
 * stored and also added as a row showing its name and image.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralralin.calendar.panchang.horoscope.Calender.model.Month;
import com.ralralin.calendar.panchang.horoscope.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The calendar's twelve months, each with its name and page. "fromCat" tells which home entry
 * opened it.
 */
public class HeadlinesFragment extends Fragment {
    /**
     * Index i holds the page of month i+1. The loop indexes this array by position in
     * R.array.month_names, so that array must have at most twelve entries, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] MONTH_PAGES = {R.drawable.month_1, R.drawable.month_2, R.drawable.month_3, R.drawable.month_4, R.drawable.month_5, R.drawable.month_6, R.drawable.month_7, R.drawable.month_8, R.drawable.month_9, R.drawable.month_10, R.drawable.month_11, R.drawable.month_12};

    public final List<Month> months = new ArrayList<>();
    public String fromCat;

    /**
     * Implemented by the activity that holds the fragment; the fragment calls nothing on it.
     */
    public interface Listener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments and a missing key both leave fromCat null.
        fromCat = getArguments() != null ? getArguments().getString("fromCat") : null;
        View view = inflater.inflate(R.layout.headlines_fragment, container, false);
        LinearLayout monthList = view.findViewById(R.id.month_list);
        String[] names = getResources().getStringArray(R.array.month_names);
        // Clearing first keeps one entry per month when onCreateView runs again, for example when
        // the view is recreated from the back stack.
        months.clear();
        for (int i = 0; i < names.length; i++) {
            // The third argument is the month number; i = 0 gives 1 for the first name.
            Month month = new Month(names[i], MONTH_PAGES[i], i + 1);
            months.add(month);
            // The row is inflated against monthList for its layout params, but it is attached only
            // by addView.
            View item = inflater.inflate(R.layout.month_item, monthList, false);
            ((TextView) item.findViewById(R.id.txt_month)).setText(month.mMonthName);
            ((ImageView) item.findViewById(R.id.img_month)).setImageResource(month.mResourceId);
            monthList.addView(item);
        }
        return view;
    }
}
