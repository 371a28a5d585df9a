/*
 * Fullscreen splash that animates two images while an interstitial ad loads. Five seconds after
 * onCreate, a posted runnable shows the ad if it has loaded; otherwise it opens
 * Privacypolicy_Action and finishes. The Handler belongs to the main thread, and onDestroy removes
 * the pending runnable, so it does not fire after the splash is gone.
 */
package com.ralralin.calendar.panchang.horoscope.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralralin.calendar.panchang.horoscope.R;

import unnamed.AdLoadListener;
import unnamed.InterstitialAdHelper;

public class Splash_Screen extends AppCompatActivity {

    public ImageView logoImage;
    public ImageView titleImage;
        public Animation upToDownAnimation, downToUpAnimation;
    public InterstitialAdHelper adManager;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    public Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        // Hides both the navigation bar and the status bar.
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adManager = new InterstitialAdHelper();
        // The listener is set before load() so that load callbacks have a target.
        adManager.listener = new AdLoadListener(this);
        adManager.load(this);
        logoImage = findViewById(R.id.img_logo);
        titleImage = findViewById(R.id.img_txt);
        // get animated components
        upToDownAnimation = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        downToUpAnimation = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        //set animated components with their id
        titleImage.setAnimation(upToDownAnimation);
        logoImage.setAnimation(downToUpAnimation);
        //proceed after 5 sec, unless the splash is closed first
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The ad is checked only once, at the five-second mark; an ad that loads later is
                // not waited for. In the ad branch this activity is not finished here.
                if (adManager.isLoaded()) {
                    adManager.show();
                } else {
                    Intent mainIntent = new Intent(Splash_Screen.this, Privacypolicy_Action.class);
                    Splash_Screen.this.startActivity(mainIntent);
                    Splash_Screen.this.finish();
                }

            }
        },5000);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including the five-second
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
