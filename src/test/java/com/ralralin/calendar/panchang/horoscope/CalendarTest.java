/*
 * Robolectric tests for the calendar screen, the paged image viewer, the privacy policy page and
 * the disclaimer on the consent gate. Each test builds its activity through Robolectric's full
 * lifecycle after TestSupport's setup, then checks fields, shown drawables and finishing state.
 * Lists that come from the network are awaited with TestSupport.waitFor rather than asserted right
 * after setup.
 */
package com.ralralin.calendar.panchang.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralralin.calendar.panchang.horoscope.Activities.PrivacyPolicyActivity;
import com.ralralin.calendar.panchang.horoscope.Activities.Privacypolicy_Action;
import com.ralralin.calendar.panchang.horoscope.Calender.CalenderActivity;
import com.ralralin.calendar.panchang.horoscope.Calender.OtherCalenderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HeadlinesFragment;

/**
 * Each test runs with fresh Robolectric application state after setUp.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.pointAtStandIn();
    }

    /**
     * Builds OtherCalenderActivity with the "from" extra, such as "holidays" or "festival", which
     * decides the pages and buttons the tests below expect.
     */
    static OtherCalenderActivity pages(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherCalenderActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(OtherCalenderActivity.class, intent).setup().get();
    }

    static int shownPage(OtherCalenderActivity activity) {
        // Gives the resource id the shown drawable was created from, or 0 when the ImageView shows
        // nothing, so an empty page compares equal to 0.
        return activity.imageView.getDrawable() == null ? 0 : shadowOf(activity.imageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void calendarShowsTheMonthsAndLoadsTheMoreAppsFeed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalenderActivity.class).putExtra("from", "calender");
        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class, intent).setup().get();
        HeadlinesFragment fragment = (HeadlinesFragment) calendar.getFragmentManager().findFragmentById(R.id.headlines_fragment);
        assertEquals("calender", fragment.fromCat);
        LinearLayout months = calendar.findViewById(R.id.month_list);
        // The list has twelve month rows. Index 2 is March with month id 3, so ids start at 1
        // while list indexes start at 0.
        assertEquals(12, months.getChildCount());
        assertEquals("March", ((TextView) months.getChildAt(2).findViewById(R.id.txt_month)).getText().toString());
        assertEquals(3, fragment.months.get(2).mMonthId);

        // The more-apps list fills asynchronously from the server, so the test waits until it
        // holds two entries before checking the second one.
        TestSupport.waitFor(() -> calendar.moreAppList.size() == 2);
        assertEquals("Marathi Calendar", calendar.moreAppList.get(1).getAppName());
        assertEquals("market://details?id=com.example.marathi", calendar.moreAppList.get(1).getLink());
    }

    @Test
    public void holidaysPageForwardAndBackAndStopAtBothEnds() {
        OtherCalenderActivity holidays = pages("holidays");
        assertEquals(holidays.getString(R.string.l_fast_upvas), holidays.titleLabel.getText().toString());
        assertEquals(R.mipmap.s1, shownPage(holidays));
        // On the first page, previous leaves s1 in place, so paging stops at the start.
        holidays.previousButton.performClick();
        assertEquals(R.mipmap.s1, shownPage(holidays));
        // Five taps on next from index 0 go 0, 1, 2, 3 and then stay at 3 showing s4, so the set
        // has four pages and extra taps are ignored.
        for (int i = 0; i < 5; i++) {
            holidays.nextButton.performClick();
        }
        assertEquals(3, holidays.currentIndex);
        assertEquals(R.mipmap.s4, shownPage(holidays));
        holidays.previousButton.performClick();
        assertEquals(R.mipmap.s3, shownPage(holidays));
    }

    @Test
    public void festivalHidesPagingAndHoroscopeShowsNoPage() {
        OtherCalenderActivity festival = pages("festival");
        assertEquals(R.mipmap.f1, shownPage(festival));
        assertEquals(View.GONE, festival.nextButton.getVisibility());
        assertEquals(View.GONE, festival.previousButton.getVisibility());

        OtherCalenderActivity horoscope = pages("horoscope");
        // The horoscope page shows no drawable, and tapping next still shows none.
        assertEquals(0, shownPage(horoscope));
        horoscope.nextButton.performClick();
        assertEquals(0, shownPage(horoscope));
    }

    @Test
    public void policyPageLoadsGoesBackInHistoryAndFollowsTheAdSwitch() {
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        PrivacyPolicyActivity policy = controller.get();
        // Creating the page loads the policy address into the web view and sets check_ad to "1".
        assertEquals("https://privacy-policy.example/app", shadowOf(policy.webView).getLastLoadedUrl());
        assertEquals("1", policy.prefManager.preferences.getString("check_ad", ""));

        // With history, back goes back inside the web view and the activity stays open; without
        // history, back finishes the activity.
        shadowOf(policy.webView).setCanGoBack(true);
        policy.onBackPressed();
        assertFalse(policy.isFinishing());
        shadowOf(policy.webView).setCanGoBack(false);
        // Pausing writes check_ad "0", so the switch reads "1" only while the page is in front.
        controller.pause();
        assertEquals("0", policy.prefManager.preferences.getString("check_ad", ""));
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void disclaimerOpensItsDialog() {
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        // Tapping the disclaimer opens a dialog whose standard message view holds disclaimer_text.
        gate.disclaimerTextView.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(gate.getString(R.string.disclaimer_text), message.getText().toString());
    }
}
