package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import standin.StandInNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK: a banner. Online, a load fills it with a text naming its
 * unit; offline it stays empty.
 */
public class AdView extends TextView {
    public AdSize adSize;
    public String adUnitId;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Real SDK throws if size or unit id unset.
     */
    public void loadAd(AdRequest request) {
        final boolean online = StandInNetwork.isOnline(getContext());
        StandInNetwork.answer(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                setText(online ? "Test ad " + adUnitId : "");
            }
        });
    }
}
