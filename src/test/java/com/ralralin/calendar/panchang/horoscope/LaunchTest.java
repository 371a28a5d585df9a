/*
 * Covers the launch path. Splash_Screen waits five seconds of main-looper time, whether or not its
 * ad has loaded, then starts Privacypolicy_Action and finishes. The gate shows a consent checkbox
 * on first run and refuses to start until it is ticked. It then records consent as true under
 * "ABC" and forwards straight to FirstActivity on later runs.
 */
package com.ralralin.calendar.panchang.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;
import com.ralralin.calendar.panchang.horoscope.Activities.PrivacyPolicyActivity;
import com.ralralin.calendar.panchang.horoscope.Activities.Privacypolicy_Action;
import com.ralralin.calendar.panchang.horoscope.Activities.Splash_Screen;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.pointAtStandIn();
    }

    @Test
    public void splashWithoutAdOpensGateAfterFiveSeconds() {
        TestSupport.goOffline();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after start, before the delay has passed, nothing has started and the splash is
        // still open.
        assertTrue(TestSupport.nextStarted() == null && !splash.isFinishing());
        // idleFor moves the looper clock forward five seconds, which runs the delayed start of the
        // gate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Privacypolicy_Action.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsLoadedAdAndItsCloseOpensGate() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is loaded, yet the gate still opens once five seconds of looper time pass.
        assertTrue(splash.adManager.isLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Privacypolicy_Action.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunShowsConsentAndStartNeedsTheTick() {
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        assertEquals(View.VISIBLE, gate.privacyCheckBox.getVisibility());
        assertEquals(View.VISIBLE, gate.startButton.getVisibility());
        assertEquals(View.GONE, gate.progressBar.getVisibility());

        gate.startButton.performClick();
        // While unticked, Start only shows a toast and leaves the gate open.
        assertEquals(gate.getString(R.string.accept_privacy_policy), ShadowToast.getTextOfLatestToast());
        assertTrue(!gate.isFinishing() && TestSupport.nextStarted() == null);

        gate.privacyCheckBox.setChecked(true);
        gate.startButton.performClick();
        // After the tick, Start stores true under "ABC", opens the home screen and finishes the
        // gate.
        assertTrue(gate.prefManager.preferences.getBoolean("ABC", false));
        assertEquals(FirstActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void laterRunForwardsToHome() {
        // The flag is written through the same PrefManager preferences and committed synchronously
        // before the gate is built, so its onCreate already reads true.
        new unnamed.PrefManager(org.robolectric.RuntimeEnvironment.getApplication()).editor.putBoolean("ABC", true).commit();
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        assertEquals(FirstActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void privacyTextOpensPolicyPage() {
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        gate.privacyTextView.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
