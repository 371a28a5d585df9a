/*
 * Runs the app without a display under Robolectric. It builds the splash screen and advances the
 * main looper five seconds, then follows each activity intent the app starts, building that
 * activity from its intent and idling one second. Every screen goes through show, which prints the
 * class name and the visible texts and renders the decor view into a numbered PNG.
 */
package com.ralralin.calendar.panchang.horoscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralralin.calendar.panchang.horoscope.Activities.Splash_Screen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -q -Pstart test), not a test: launches the app as its host does, with the
 * stand-in server up, runs the clock through the splash and opens each screen the app asks for,
 * until it waits for its user. Each screen's name and texts are printed, and its picture is saved
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts the pictures saved so far; the pre-increment in show numbers the files from 01 in
     * launch order.
     */
    int shown;

    @Test
    public void start() throws Exception {
        TestSupport.pointAtStandIn();
        Activity screen = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        show(screen);
        // Runs the main-thread work that falls due within five simulated seconds, so anything the
        // splash posts with a delay in that window happens before the started intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The loop ends when no started intent is left, and screen then holds the last activity
        // built.
        for (Intent next = TestSupport.nextStarted(); next != null; next = TestSupport.nextStarted()) {
            // The target is taken from the intent's component, so this needs an explicit intent;
            // an implicit one gives a null component.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(screen);
        }
        System.out.println("The app now waits for its user on " + screen.getClass().getSimpleName() + ".");
    }

    void show(Activity screen) throws Exception {
        View window = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(window);
        // setup has already laid out the decor view, so its size gives the picture size. A zero
        // width or height would make createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // For example, a third screen of class FirstActivity is saved as
        // target/screens/03-FirstActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shown, screen.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so only text on screen
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text stays on one output line.
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
