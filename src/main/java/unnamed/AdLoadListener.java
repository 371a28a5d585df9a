package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.ralralin.calendar.panchang.horoscope.Activities.Privacypolicy_Action;
import com.ralralin.calendar.panchang.horoscope.Activities.Splash_Screen;

/**
 * Closing the splash interstitial goes on to the consent gate and closes the splash.
 */
public class AdLoadListener extends AdListener {
    public final Splash_Screen splashScreen;

    public AdLoadListener(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdClosed() {
        // The next screen starts before the splash finishes, so the app never closes with no
        // screen left.
        splashScreen.startActivity(new Intent(splashScreen, Privacypolicy_Action.class));
        splashScreen.finish();
    }
}
