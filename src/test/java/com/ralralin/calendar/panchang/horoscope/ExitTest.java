/*
 * Robolectric tests for the exit dialog and the recommended-apps screen. They cover the served
 * list, the day-keyed cache in AppPrefs, the upgrade offer driven by App_Version, and the buttons.
 * The cache helper seeds "rec_data" with a one-app JSON body and "recommanded_date" with a date
 * some days back, and each test then checks what the activity fetched, kept or started.
 */
package com.ralralin.calendar.panchang.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.ralralin.calendar.panchang.horoscope.exit.RecomendedAppsDialog;
import com.ralralin.calendar.panchang.horoscope.exit.RecommandedAppsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * %s takes the App_Version, and the single cached entry has type "2".
     */
    static final String CACHED = "{\"App_Version\":\"%s\",\"RecomendedApps\":[{\"name\":\"Cached\",\"icon\":\"\",\"icon2\":\"\",\"icon3\":\"\",\"link\":\"market://details?id=cached\",\"type\":\"2\"}]}";

    @Before
    public void setUp() throws Exception {
        TestSupport.pointAtStandIn();
    }

    static void cache(String version, long daysAgo) {
        AppPrefs.putString("rec_data", String.format(CACHED, version));
        // 86400000 ms is one day, so daysAgo 0 stamps today and daysAgo 1 stamps yesterday, in the
        // dd-MMM-yyyy format that the screen's current date is compared with.
        AppPrefs.putString("recommanded_date", new SimpleDateFormat("dd-MMM-yyyy").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
    }

    @Test
    public void exitScreenShowsServedTypeTwoAppsAndCachesThemForTheDay() throws Exception {
        RecomendedAppsDialog exit = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        // The list arrives asynchronously, so the test waits until the adapter exists.
        TestSupport.waitFor(() -> exit.adapter != null);
        assertEquals(2, exit.adapter.getItemCount());
        assertEquals("Marathi Calendar", exit.adapter.apps.get(0).app_name);
        // After a fetch, the stored date equals the activity's current date and the stored body
        // contains the second served app.
        assertEquals(exit.getCurrentDate(), AppPrefs.getString("recommanded_date", ""));
        assertTrue(AppPrefs.getString("rec_data", "").contains("Gujarati Calendar"));
        // Tapping row 1 opens the second app's store link.
        HomeTest.tap(exit.recyclerView, 1);
        assertEquals("market://details?id=com.example.gujarati", TestSupport.nextStarted().getData().toString());
    }

    @Test
    public void todaysCacheIsUsedAndAnEarlierDayIsFetchedAgain() throws Exception {
        cache("1.1", 0);
        // A cache stamped today is used during setup itself, so no wait is needed.
        RecomendedAppsDialog cached = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        assertEquals("Cached", cached.adapter.apps.get(0).app_name);

        cache("1.1", 1);
        // A cache stamped yesterday is fetched again, and the served list replaces the cached
        // entry.
        RecomendedAppsDialog stale = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        TestSupport.waitFor(() -> stale.adapter != null);
        assertEquals("Marathi Calendar", stale.adapter.apps.get(0).app_name);
    }

    @Test
    public void missingAppVersionLeavesTheListEmpty() {
        // A cached body without App_Version, even one dated today, leaves no adapter and an empty
        // list.
        AppPrefs.putString("rec_data", "{\"RecomendedApps\":[]}");
        AppPrefs.putString("recommanded_date", new SimpleDateFormat("dd-MMM-yyyy").format(new Date()));
        RecommandedAppsActivity apps = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        assertNull(apps.adapter);
        assertTrue(apps.apps.isEmpty());
    }

    @Test
    public void yesLeavesNoReturnsAndBackStays() {
        RecomendedAppsDialog exit = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        // Back does not close the dialog; both No and Yes finish it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.noButton.performClick();
        assertTrue(exit.isFinishing());
        RecomendedAppsDialog again = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        again.yesButton.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void appsScreenShowsTitleListAndUpClosesIt() throws Exception {
        RecommandedAppsActivity apps = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        assertEquals("Highly Recommended", apps.toolbar.getTitle().toString());
        // The action bar must have the home-as-up flag set in its display options.
        assertTrue((apps.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        TestSupport.waitFor(() -> apps.adapter != null);
        assertEquals(2, apps.adapter.getItemCount());
        // With the served data, the screen shows no upgrade dialog.
        assertNull(ShadowDialog.getLatestDialog());
        apps.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(apps.isFinishing());
    }

    @Test
    public void newerServerVersionOffersTheUpgrade() {
        // A cached App_Version of "1.4" dated today makes the screen offer an upgrade. OK opens
        // this package's store page and dismisses the dialog, while Remind Later only dismisses it
        // and starts nothing.
        cache("1.4", 0);
        RecommandedAppsActivity apps = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        upgrade.findViewById(R.id.txtOK).performClick();
        Intent store = TestSupport.nextStarted();
        assertEquals("market://details?id=" + apps.getPackageName(), store.getData().toString());
        assertFalse(upgrade.isShowing());

        Robolectric.buildActivity(RecommandedAppsActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.txtREMINDLATER).performClick();
        assertFalse(again.isShowing());
        assertNull(TestSupport.nextStarted());
    }
}
