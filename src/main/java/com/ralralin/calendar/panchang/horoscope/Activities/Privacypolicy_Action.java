/*
 * Consent gate shown before the main screen. onCreate finds the views and shows a spinner. onStart
 * then reads the boolean "ABC" preference: if it is false, the consent controls appear and get
 * their click listeners; if it is true, FirstActivity opens and this screen closes. Because the
 * check is in onStart, it runs again each time the screen becomes visible, for example on return
 * from the policy page.
 */
package com.ralralin.calendar.panchang.horoscope.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralralin.calendar.panchang.horoscope.R;

import unnamed.DisclaimerClickListener;
import unnamed.PrefManager;
import unnamed.PrivacyPolicyClickListener;
import unnamed.StartClickListener;

public class Privacypolicy_Action extends AppCompatActivity {
    public CheckBox privacyCheckBox;
    public LinearLayout bottomLayout;
    public Button startButton;
    public PrefManager prefManager;
    public TextView privacyTextView,disclaimerTextView;
    public ProgressBar progressBar;
    @Override
    public void onCreate(final  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy__action);
        progressBar = findViewById(R.id.progress);
        // The spinner stays up until onStart decides; on the consent-given path it is never hidden
        // before finish.
        progressBar.setVisibility(View.VISIBLE);

        // set preference manager
        prefManager = new PrefManager(getApplicationContext());
        //get privacy checkbox
        privacyCheckBox = findViewById(R.id.mPrivacyCheck);
        //get layout
        bottomLayout = findViewById(R.id.bottom_ll);
        //get btn id
        startButton = findViewById(R.id.img_start);
        //get privacy text
        privacyTextView = findViewById(R.id.mPrivacy_text);
        //add underline
        privacyTextView.setPaintFlags(privacyTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        disclaimerTextView = findViewById(R.id.disclaimer_text);
    }
    @Override
    public void onStart() {
        super.onStart();
        // A missing key reads as false, so a fresh install gets the consent controls.
        boolean consentGiven = prefManager.preferences.getBoolean("ABC",false);
        if (!consentGiven)
        {
            privacyCheckBox.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            privacyTextView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Fresh listener objects are attached on each onStart, and each receives this
            // activity.
            disclaimerTextView.setOnClickListener(new DisclaimerClickListener(this));
            startButton.setOnClickListener(new StartClickListener(this));
            privacyTextView.setOnClickListener(new PrivacyPolicyClickListener(this));

        }
        else
        {
            startActivity(new Intent(this , FirstActivity.class));
            // Finishing takes this screen off the back stack, so back from FirstActivity does not
            // return to consent.
            finish();
        }
    }
}
