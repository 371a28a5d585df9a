/*
 * Shows a three-column grid of signs to choose from. The "po" extra picks the daily, weekly or
 * yearly prediction url. That url and the "nam" extra go to RashiSignAdapter, which fills the
 * grid. The title text comes from a string resource, and a banner ad is added to the container.
 */
package com.ralralin.calendar.panchang.horoscope.RashiFal.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralralin.calendar.panchang.horoscope.R;

import unnamed.ConfigHelper;
import unnamed.RashiSignAdapter;

public class select_rashi_activity extends AppCompatActivity {
    @BindView(R.id.festival_app_title)
    public TextView festivalAppTitle;
    public LinearLayout container;
    public String url = null;
    public String name = null;

    @Override
    public void onBackPressed() {
        // Calls super only; the on-screen back button reaches this through onViewClicked.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_rashi_activity);
        ButterKnife.bind(this);
        festivalAppTitle.setText(getResources().getString(R.string.rashi_selection));
        // getExtras() returns null when the intent has no extras, so such an intent makes this
        // call throw.
        name = getIntent().getExtras().getString("nam");
        container = findViewById(R.id.hscrollContainer);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ConfigHelper.getString("google_app_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        RecyclerView recyclerView = findViewById(R.id.rv_festival);
        // Maps "po" to a url: 0 or a missing extra gives daily, 1 weekly, 2 yearly; any other
        // value leaves url null for the adapter.
        if (getIntent().getIntExtra("po", 0) == 0) {
            url = getResources().getString(R.string.url_daily);
        } else if (getIntent().getIntExtra("po", 0) == 1) {
            url = getResources().getString(R.string.url_week);
        } else if (getIntent().getIntExtra("po", 0) == 2) {
            url = getResources().getString(R.string.url_yearly);
        }
        RashiSignAdapter signAdapter = new RashiSignAdapter(this, url, name);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This call replaces the linear manager set just above, so the items end up in a
        // three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(signAdapter);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only festival_btnBack is handled, because it is the only view whose clicks the binding
        // class sends here.
        if (view.getId() == R.id.festival_btnBack) {
            onBackPressed();
        }
    }
}
