/*
 * Stand-in for the ads SDK's banner view. No network: a loaded banner is a plain box.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * loadAd sends no request and shows no ad, unlike the ads SDK; it only marks the view loaded,
 * paints it light grey and sets a minimum height of the ad size's height in dp.
 */
public class AdView extends FrameLayout {

    public String adUnitId;
    public AdSize adSize;
    public boolean loaded;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        loaded = false;
        removeAllViews();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
