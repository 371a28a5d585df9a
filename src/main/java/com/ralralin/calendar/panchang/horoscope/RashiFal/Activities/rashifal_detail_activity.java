/*
 * Shows one zodiac sign's prediction. onCreate reads url, title and position from the intent and
 * shows the sign's icon, name and today's date. It then starts a background load of the prediction
 * list from url behind a progress dialog that cannot be cancelled. When the listener's onComplete
 * runs, it shows the item at position and closes the dialog. A banner ad goes into the container,
 * and an interstitial ad is loaded so that onBackPressed can show it before the screen closes.
 */
package com.ralralin.calendar.panchang.horoscope.RashiFal.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralralin.calendar.panchang.horoscope.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.RashifalItem;
import unnamed.RashifalListener;
import unnamed.RashifalLoadTask;
import unnamed.RashifalLoader;
import unnamed.ConfigHelper;
import unnamed.InterstitialAdHelper;
import unnamed.DetailAdListener;

public class rashifal_detail_activity extends AppCompatActivity {
    @BindView(R.id.festival_app_title)
    public TextView festivalAppTitle;
    public TextView rasiDate;
    /**
     * Twelve sign names in the same order as signDrawables; position indexes both arrays, so the
     * two must stay parallel and position must be 0 to 11.
     */
    public int[] signNames = {
            R.string.sign_mesham,
            R.string.sign_rishabam,
            R.string.sign_midhunam,
            R.string.sign_kadagam,
            R.string.sign_simmam,
            R.string.sign_kanni,
            R.string.sign_thulaam,
            R.string.sign_viruchigam,
            R.string.sign_dhanusu,
            R.string.sign_magaram,
            R.string.sign_kumbam,
            R.string.sign_meenam
    };
    public ImageView rasiIcon;
    public TextView rasiName;
    public TextView predictionView;
    public String url = null;
    public ScrollView scrollView;
    public LinearLayout container;
    /**
     * Declared as Object; onCreate sets it to an InterstitialAdHelper, and until then
     * onBackPressed ignores presses.
     */
    public Object adHelper;
    /**
     * Shown in onCreate and dismissed only in the listener's onComplete.
     */
    public ProgressDialog progressDialog;
    /**
     * Sign index from the "position" extra; it picks the icon, the name and the entry in the
     * loaded list.
     */
    public int position;
    public String title;
    public final int[] signDrawables = {
            R.drawable.sign_mesham,
            R.drawable.sign_rishabam,
            R.drawable.sign_midhunam,
            R.drawable.sign_kadagam,
            R.drawable.sign_simmam,
            R.drawable.sign_kanni,
            R.drawable.sign_thulaam,
            R.drawable.sign_viruchigam,
            R.drawable.sign_dhanusu,
            R.drawable.sign_magaram,
            R.drawable.sign_kumbam,
            R.drawable.sign_meenam
    };

    /**
     * super is never called here. If adHelper is not an InterstitialAdHelper, the press does
     * nothing. If the ad is loaded it is shown and the activity stays open. Otherwise the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (adHelper instanceof InterstitialAdHelper) {
            InterstitialAdHelper interstitialAdHelper = (InterstitialAdHelper) adHelper;
            if (interstitialAdHelper.isLoaded()) {
                interstitialAdHelper.show();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rashifal_detail_activity);
        ButterKnife.bind(this);
        predictionView = findViewById(R.id.tv_prediction);
        predictionView.setVerticalScrollBarEnabled(false);
        predictionView.setMovementMethod(new ScrollingMovementMethod());
        predictionView.setScroller(new Scroller(this));
        scrollView = findViewById(R.id.scrollView);
        // Both calls put the scroll view at its top when the screen opens.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.scrollTo(0, 0);
        container = findViewById(R.id.hscrollContainer);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ConfigHelper.getString("google_app_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        predictionView.setScrollbarFadingEnabled(false);
        rasiIcon = findViewById(R.id.rasi_icon);
        rasiName = findViewById(R.id.rasi_name);
        rasiDate = findViewById(R.id.rasi_date);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // With no "position" extra this is 0, the first entry of both arrays (sign_mesham).
        position = getIntent().getIntExtra("position", 0);
        festivalAppTitle.setText(title);
        rasiIcon.setImageResource(signDrawables[position]);
        rasiName.setText(signNames[position]);
        // Pattern gives year, short month, day without a leading zero, then full weekday, as in
        // "yyyy Mar, 5 Monday"; the fixed US English locale keeps month and weekday names in
        // English on every device.
        rasiDate.setText(
                new SimpleDateFormat(
                        "yyyy MMM, d EEEE",
                        new Locale("en",
                                "US"))
                        .format(new Date()));
        // setCancelable(false) keeps the user from closing the dialog, so it stays until
        // onComplete dismisses it.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RashifalLoader helper = new RashifalLoader();
        // A missing "url" extra throws a NullPointerException with message "url" here, after the
        // dialog is shown and before any loading starts.
        Objects.requireNonNull(url, "url");
        // The load runs on a newly created single-thread executor, not on the main thread. The
        // executor is shut down at once, so its thread ends when the load is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new RashifalLoadTask(helper, url));
        executor.shutdown();
        RashifalListener listener = new RashifalListener() {
            @Override
            public void onComplete(List<RashifalItem> rashifals) {
                // Needs a list of at least position + 1 items; for example, position 11 reads the
                // twelfth entry.
                predictionView.setText(rashifals.get(position).prediction);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };
        Objects.requireNonNull(listener, "onComplete");
        helper.listener = listener;
        // The helper is stored in adHelper because onBackPressed checks adHelper for an
        // InterstitialAdHelper.
        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper();
        this.adHelper = interstitialAdHelper;
        // DetailAdListener gets this activity, so ad events can act on the screen.
        interstitialAdHelper.listener = new DetailAdListener(this);
        interstitialAdHelper.load(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The ids come from the view binding class, which sends back button clicks here, so the back
     * button goes through the same ad check as a system back press.
     */
    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.festival_btnBack) {
            onBackPressed();
        }
    }

}
