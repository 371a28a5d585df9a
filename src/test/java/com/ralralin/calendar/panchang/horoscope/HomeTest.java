/*
 * Drives the home screen (FirstActivity) under Robolectric, checking that each card, tile, footer
 * entry and back press starts the expected screen, with an interstitial ad loaded and with none.
 * Each test builds the activity through home(), clicks views, and reads the next started Intent
 * through assertOpens or TestSupport.nextStarted. The update tests swap in a FakeAppUpdateManager
 * through AppUpdaterFactory.component, so setUp must finish before any activity is built. Where an
 * ad is loaded, the follow-up screen starts only after the ad's close runs, so those tests idle
 * the main looper before checking it.
 */
package com.ralralin.calendar.panchang.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;
import com.ralralin.calendar.panchang.horoscope.Activities.PrivacyPolicyActivity;
import com.ralralin.calendar.panchang.horoscope.Calender.CalenderActivity;
import com.ralralin.calendar.panchang.horoscope.Calender.OtherCalenderActivity;
import com.ralralin.calendar.panchang.horoscope.RashiFal.Activities.select_rashi_activity;
import com.ralralin.calendar.panchang.horoscope.exit.RecomendedAppsDialog;
import com.ralralin.calendar.panchang.horoscope.exit.RecommandedAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPrefs;
import unnamed.AppUpdaterComponent;
import unnamed.AppUpdaterFactory;
import unnamed.InterstitialAdHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Created fresh in each setUp and handed to the app through AppUpdaterFactory.component; the
     * update tests step its download and install states by hand.
     */
    FakeAppUpdateManager updates;

    /** Whether the fake still holds the listener: its registry keeps them in a collection. */
    static boolean registered(Object fake, Object listener) throws IllegalAccessException {
        // Every declared field of the fake is read, static ones included, because Field.get
        // ignores the instance for statics; setAccessible opens the private fields.
        for (java.lang.reflect.Field field : fake.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object registry = field.get(fake);
            // Walks the value's class and its superclasses only while their names start with
            // "com.google". A null field, or a JDK value such as a String, therefore ends the walk
            // at once.
            for (Class<?> type = registry == null ? null : registry.getClass(); type != null && type.getName().startsWith("com.google"); type = type.getSuperclass()) {
                for (java.lang.reflect.Field inner : type.getDeclaredFields()) {
                    inner.setAccessible(true);
                    Object value = inner.get(registry);
                    // Membership is decided by Collection.contains, so equals is used; the first
                    // collection holding the listener ends the search.
                    if (value instanceof java.util.Collection && ((java.util.Collection<?>) value).contains(listener)) {
                        return true;
                    }
                }
            }
        }
        // No collection in any class that was examined held the listener.
        return false;
    }

    @Before
    public void setUp() throws Exception {
        // Runs first because pointAtStandIn resets AppUpdaterFactory.component to null. Assigning
        // the component after it keeps that reset from wiping out the fake.
        TestSupport.pointAtStandIn();
        updates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // The supplier reads the updates field when it is called, so every activity built later in
        // this test gets this test's fake.
        AppUpdaterFactory.component = new AppUpdaterComponent(() -> updates);
    }

    /**
     * setup() runs create, start and resume. The main looper is then pumped until the fuel-price
     * load hides its progress bar, so tests start from a screen whose fuel data has arrived.
     */
    FirstActivity home() throws InterruptedException {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        TestSupport.waitFor(() -> home.fuelProgressBar.getVisibility() == View.GONE);
        return home;
    }

    /**
     * Consumes one started Intent and checks its target class and one extra. It assumes something
     * was started, because a null Intent throws before any assertion runs.
     */
    static void assertOpens(Class<? extends Activity> screen, String key, Object value) {
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(key));
    }

    /**
     * RecyclerView makes no view holders until it is measured and laid out, so the list is given a
     * 1080 by 1920 size first. A position that does not fit in that height has no holder, and the
     * click then throws.
     */
    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void cardsOpenTheirScreensAtOnceWithNoAdLoaded() throws Exception {
        // With no active network no interstitial loads, so each click must start its screen at
        // once, without idling the looper.
        TestSupport.goOffline();
        FirstActivity home = home();
        home.calendarCard.performClick();
        assertOpens(CalenderActivity.class, "from", "calender");
        home.holidaysCard.performClick();
        assertOpens(OtherCalenderActivity.class, "from", "holidays");
        home.festivalCard.performClick();
        assertOpens(OtherCalenderActivity.class, "from", "festival");
        home.horoscopeCard.performClick();
        assertOpens(OtherCalenderActivity.class, "from", "horoscope");
        home.todayLayout.performClick();
        assertOpens(select_rashi_activity.class, "nam", home.getString(R.string.today_horoscope_title));
        home.monthlyLayout.performClick();
        // The monthly entry is told apart by "po" 1, which select_rashi_activity turns into the
        // weekly feed URL, as HoroscopeTest shows.
        assertOpens(select_rashi_activity.class, "po", 1);
        home.yearlyLayout.performClick();
        assertOpens(select_rashi_activity.class, "nam", home.getString(R.string.year_horoscope_title));
        // While offline, the horizontal ad container and the header image stay hidden.
        assertEquals(View.GONE, home.findViewById(R.id.hscrollContainer2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.img_header).getVisibility());
    }

    @Test
    public void googleAdShowsFirstAndItsCloseOpensTheCardAndReloads() throws Exception {
        FirstActivity home = home();
        // The cast reaches the helper's loaded state and its interstitial object.
        InterstitialAdHelper ad = (InterstitialAdHelper) home.interstitialAdHolder;
        assertTrue(ad.isLoaded());
        home.yearlyLayout.performClick();
        // The click shows the loaded ad rather than replacing it: straight after the click, the
        // holder still has the same interstitial object.
        assertSame(ad.interstitialAd, ((InterstitialAdHelper) home.interstitialAdHolder).interstitialAd);
        // Only once the ad's close has run on the main looper does the yearly selection start
        // ("po" 2). By then the holder has loaded an ad again.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(select_rashi_activity.class, "po", 2);
        assertTrue(ad.isLoaded());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_header).getVisibility());
        // The first child of the horizontal container shows the text served for the configured ad
        // unit.
        assertEquals("Test ad YOUR_AD_UNIT_ID", ((TextView) ((android.view.ViewGroup) home.findViewById(R.id.hscrollContainer2)).getChildAt(0)).getText().toString());
    }

    @Test
    public void facebookAdShowsFirstAndItsCloseOpensTheCard() throws Exception {
        // Setting the "Mediation" preference to "1" before the build selects the other ad path,
        // and its container then shows on home.
        AppPrefs.putString("Mediation", "1");
        FirstActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.hscrollContainer2).getVisibility());
        home.holidaysCard.performClick();
        // The click itself starts nothing; the holidays screen starts only after the ad's close is
        // run by idling the looper.
        assertNull(TestSupport.nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(OtherCalenderActivity.class, "from", "holidays");

        // Going offline and reloading leaves no ad, so the next card click starts its screen
        // directly.
        TestSupport.goOffline();
        home.loadInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        home.festivalCard.performClick();
        assertOpens(OtherCalenderActivity.class, "from", "festival");
    }

    @Test
    public void nearMeTileOpensItsMapSearch() throws Exception {
        FirstActivity home = home();
        // The tile at adapter position 5 is expected to send an ACTION_VIEW Intent with a geo
        // query URI.
        tap(home.nearMeRecycler, 5);
        Intent intent = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("geo:0,0?q=hospital near me", intent.getData().toString());
    }

    @Test
    public void fuelPricesAreServedForTheChosenCity() throws Exception {
        FirstActivity home = home();
        // The city shown before any choice is made, with three price rows.
        assertEquals("Ahmedabad , Gujarat", home.stateNameText.getText().toString());
        RecyclerView.Adapter<?> prices = home.fuelInfoRecycler.getAdapter();
        assertEquals(3, prices.getItemCount());
        // Tapping lays out the list, so the row at position 1 then has a view holder to read its
        // price from.
        tap(home.fuelInfoRecycler, 0);
        TextView price = home.fuelInfoRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_fuel_price);
        assertEquals("90.17", price.getText().toString());

        home.stateNameLayout.performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Item 3 of the city dialog stores "0" as cityid. That city has no prices, so the
        // coming-soon text replaces the list.
        dialog.getListView().performItemClick(null, 3, 3);
        TestSupport.waitFor(() -> home.fuelProgressBar.getVisibility() == View.GONE);
        assertEquals("0", home.appPreferences.preferences.getString("cityid", ""));
        assertEquals("Amreli , Gujarat", home.stateNameText.getText().toString());
        assertEquals(View.VISIBLE, home.comingSoonText.getVisibility());
        assertEquals(View.GONE, home.fuelInfoRecycler.getVisibility());

        // Choosing item 1 brings the list back and hides the coming-soon text, which shows both
        // visibility states can be reversed.
        home.stateNameLayout.performClick();
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        TestSupport.waitFor(() -> home.fuelProgressBar.getVisibility() == View.GONE);
        assertEquals("Surat , Gujarat", home.stateNameText.getText().toString());
        assertEquals(View.GONE, home.comingSoonText.getVisibility());
        assertEquals(View.VISIBLE, home.fuelInfoRecycler.getVisibility());
    }

    @Test
    public void recommendedRowsShowTypesOneAndThreeAndHideAnEmptyRow() throws Exception {
        FirstActivity home = home();
        // The recommended-app adapters are set later than the fuel load finishes, so the test
        // waits for the trading adapter separately.
        TestSupport.waitFor(() -> home.tradingAppsAdapter != null);
        // Two apps fill the new-update row and one fills the trading row, and today's date is
        // saved as "recommanded_date".
        assertEquals(2, home.newUpdateAppsAdapter.getItemCount());
        assertEquals(1, home.tradingAppsAdapter.getItemCount());
        assertEquals(home.getCurrentDate(), AppPrefs.getString("recommanded_date", ""));

        // "recommanded_date" already holds today's date, so the next home screen is expected to
        // take its apps from this cached "rec_data". Its single type "1" app shows only layout 2.
        // The first frame opens that app's link, and the second frame, having no app, starts
        // nothing.
        AppPrefs.putString("rec_data", "{\"App_Version\":\"1.1\",\"RecomendedApps\":[{\"name\":\"A\",\"icon\":\"\",\"icon2\":\"\",\"icon3\":\"\",\"link\":\"market://details?id=a\",\"type\":\"1\"}]}");
        FirstActivity cached = home();
        assertEquals(View.VISIBLE, cached.recyclerLayout2.getVisibility());
        assertEquals(View.GONE, cached.recyclerLayout1.getVisibility());
        cached.ffApp1Frame.performClick();
        assertEquals("market://details?id=a", TestSupport.nextStarted().getData().toString());
        cached.ffApp2Frame.performClick();
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void footerEntriesOpenWhatTheyName() throws Exception {
        FirstActivity home = home();
        home.moreAppsLayout.performClick();
        assertEquals(RecommandedAppsActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        home.rateAppLayout.performClick();
        assertEquals("market://details?id=" + home.getPackageName(), TestSupport.nextStarted().getData().toString());
        home.shareAppLayout.performClick();
        // Sharing starts a chooser, and the wrapped send Intent sits in its EXTRA_INTENT extra.
        Intent share = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        home.privacyPolicyText.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        home.disclaimerText.performClick();
        // The disclaimer opens a dialog instead of starting a screen.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backShowsTheExitAdThenTheExitScreen() throws Exception {
        FirstActivity home = home();
        // With an ad loaded, back starts nothing until the ad's close runs on the main looper;
        // only then does RecomendedAppsDialog start.
        home.onBackPressed();
        assertNull(TestSupport.nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecomendedAppsDialog.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // Offline, back starts RecomendedAppsDialog at once and leaves the home activity
        // unfinished.
        TestSupport.goOffline();
        FirstActivity offline = home();
        offline.onBackPressed();
        assertEquals(RecomendedAppsDialog.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(!offline.isFinishing());
    }

    @Test
    public void updateFlowStartsThenInstallsFromTheSnackbar() throws Exception {
        // An update with version code 2 is marked available before the build, so the activity's
        // update check at start sees it.
        updates.setUpdateAvailable(2);
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        FirstActivity home = controller.get();
        // Idling runs the update check, after which the fake reports its confirmation dialog as
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.isConfirmationDialogVisible());
        // The user accepts and the fake steps through a finished download. The activity's
        // install-state listener turns this into a snackbar with an Install action.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        TextView install = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        install.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
        // The listener is still registered while the install runs, and it is gone once the install
        // completes.
        assertTrue(registered(updates, home.installStateListener));
        updates.installCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!registered(updates, home.installStateListener));
    }

    @Test
    public void resumeAfterDownloadAsksToInstall() throws Exception {
        updates.setUpdateAvailable(2);
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // The activity is paused mid-download before the download completes.
        controller.pause();
        // The download ends while nothing listens, as when the app was away.
        updates.unregisterListener(controller.get().installStateListener);
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        // While paused, with no listener, no snackbar appears. On resume the activity must query
        // the update state itself and offer the install.
        assertNull(controller.get().findViewById(com.google.android.material.R.id.snackbar_action));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void pushTokenIsKept() throws Exception {
        FirstActivity home = home();
        // The push token arrives asynchronously. Once apiKey is non-empty, the same value must
        // also be stored as "api_key" in the "GCM" preferences.
        TestSupport.waitFor(() -> home.apiKey.length() > 0);
        assertEquals(home.apiKey, home.getSharedPreferences("GCM", Activity.MODE_PRIVATE).getString("api_key", ""));
    }
}
