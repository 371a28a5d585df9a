/*
 * Helpers shared by the Robolectric tests. They load the server settings into the app's config
 * cache, remove the network, pump the main looper until a condition holds, and read the next
 * started activity.
 */
package com.ralralin.calendar.panchang.horoscope;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppUpdaterFactory;
import unnamed.AsyncTaskCache;
import unnamed.ConfigHelper;
import unnamed.FetchResult;

/** Shared set-up: the stand-in server and the settings that point the app at it. */
public final class TestSupport {
    /**
     * Starts StandInServer and clears the cached AsyncTaskCache instances and the update
     * component. It then blocks for up to five seconds until the server's settings are in the
     * config cache; a timeout throws and fails set-up.
     */
    public static void pointAtStandIn() throws Exception {
        StandInServer.start();
        AsyncTaskCache.instances.clear();
        AppUpdaterFactory.component = null;
        AsyncTaskCache.await(ConfigHelper.getCache().update(new FetchResult(StandInServer.settings())), 5, java.util.concurrent.TimeUnit.SECONDS);
    }

    public static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection, which the tests use to keep ads
        // from loading.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, for work that answers from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds of wall-clock time. Each pass idles the looper, checks the
        // condition, then sleeps 20 ms so other threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the time, so a result that arrives just at the limit
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Pops one started Intent off the application's shadow, or returns null when none is left, so
     * each call consumes one.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
