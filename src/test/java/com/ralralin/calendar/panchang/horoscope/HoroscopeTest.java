/*
 * Checks the horoscope flow. select_rashi_activity lists twelve signs and chooses its feed URL
 * from the "po" extra. rashifal_detail_activity loads one sign's prediction from that feed and
 * handles back with or without an interstitial ad. selection() and detail() build each screen from
 * an Intent carrying the extras these tests pass, and detail() also waits for loading to finish.
 * setUp loads the server settings before any screen is built.
 */
package com.ralralin.calendar.panchang.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.calendar.panchang.horoscope.RashiFal.Activities.rashifal_detail_activity;
import com.ralralin.calendar.panchang.horoscope.RashiFal.Activities.select_rashi_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.InterstitialAdHelper;
import unnamed.RashiSignAdapter;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.pointAtStandIn();
    }

    /**
     * "nam" is set to "Title " plus the index, so a test can check which title is passed on to the
     * detail screen.
     */
    static select_rashi_activity selection(int po) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), select_rashi_activity.class).putExtra("po", po).putExtra("nam", "Title " + po);
        return Robolectric.buildActivity(select_rashi_activity.class, intent).setup().get();
    }

    /**
     * "week" picks the weekly feed string and any other name picks the daily one. position is the
     * sign's index in the twelve-sign list.
     */
    static rashifal_detail_activity detail(String feed, int position) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), rashifal_detail_activity.class)
                .putExtra("url", RuntimeEnvironment.getApplication().getString(feed.equals("week") ? R.string.url_week : R.string.url_daily))
                .putExtra("title", "Today").putExtra("position", position);
        rashifal_detail_activity detail = Robolectric.buildActivity(rashifal_detail_activity.class, intent).setup().get();
        // The progress dialog closing marks the prediction request as answered, since the answer
        // arrives from another thread.
        TestSupport.waitFor(() -> !detail.progressDialog.isShowing());
        return detail;
    }

    @Test
    public void selectionListsTwelveSignsAndPicksTheFeed() {
        select_rashi_activity daily = selection(0);
        // The title bar shows the fixed selection heading rather than the "nam" extra.
        assertEquals(daily.getString(R.string.rashi_selection), daily.festivalAppTitle.getText().toString());
        RecyclerView signs = daily.findViewById(R.id.rv_festival);
        assertEquals(12, signs.getAdapter().getItemCount());
        assertEquals(daily.getString(R.string.url_daily), ((RashiSignAdapter) signs.getAdapter()).baseUrl);
        // "po" 1 and 2 choose the weekly and yearly feeds, while 0 chooses the daily one.
        assertEquals(daily.getString(R.string.url_week), ((RashiSignAdapter) ((RecyclerView) selection(1).findViewById(R.id.rv_festival)).getAdapter()).baseUrl);
        assertEquals(daily.getString(R.string.url_yearly), ((RashiSignAdapter) ((RecyclerView) selection(2).findViewById(R.id.rv_festival)).getAdapter()).baseUrl);

        // Tapping the sign at position 4 passes the daily feed URL, the "nam" title and the
        // position on to the detail screen.
        HomeTest.tap(signs, 4);
        Intent opened = TestSupport.nextStarted();
        assertEquals(rashifal_detail_activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(daily.getString(R.string.url_daily), opened.getStringExtra("url"));
        assertEquals("Title 0", opened.getStringExtra("title"));
        assertEquals(4, opened.getIntExtra("position", -1));
    }

    @Test
    public void titleBarBackLeavesTheSelection() {
        select_rashi_activity selection = selection(0);
        // The title-bar back button finishes the selection directly, with no ad step.
        selection.findViewById(R.id.festival_btnBack).performClick();
        assertTrue(selection.isFinishing());
        // ButterKnife takes clicks again only once its re-enable has run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsTheSignsServedPrediction() throws Exception {
        // Position 3 in the weekly feed is the sign whose name, icon resource and served
        // prediction are checked below.
        rashifal_detail_activity detail = detail("week", 3);
        assertEquals("Today", detail.festivalAppTitle.getText().toString());
        assertEquals(detail.getString(R.string.sign_kadagam), detail.rasiName.getText().toString());
        // getCreatedFromResId tells which drawable resource the icon was built from.
        assertEquals(R.drawable.sign_kadagam, shadowOf(detail.rasiIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Kadagam, this week: Health goes well when you take it slowly; keep partnership in view.", detail.predictionView.getText().toString());
        // Drawing the whole window into a bitmap under native graphics makes the layout really
        // render, so any drawing error fails the test.
        View window = detail.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void backShowsTheLoadedAdAndItsCloseLeaves() throws Exception {
        rashifal_detail_activity detail = detail("daily", 0);
        // With the network up, the daily detail screen has its ad loaded before back is pressed.
        assertTrue(((InterstitialAdHelper) detail.adHelper).isLoaded());
        detail.findViewById(R.id.festival_btnBack).performClick();
        // Back shows the ad instead of finishing. The finish comes only when the ad's close runs
        // on the main looper.
        assertFalse(detail.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backWithNoAdLeavesAtOnce() throws Exception {
        TestSupport.goOffline();
        // Position 11 is the last of the twelve signs.
        rashifal_detail_activity detail = detail("daily", 11);
        assertEquals("Meenam, today: Rest goes well when you take it slowly; keep travel in view.", detail.predictionView.getText().toString());
        // Offline no ad loads, so back finishes at once.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
