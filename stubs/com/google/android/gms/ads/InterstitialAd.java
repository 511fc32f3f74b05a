/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves. There is no ad
 * server: a load never fills and never calls back.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignores the unit id, which the SDK keeps for loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** No server to ask: the ad never loads. */
    public void loadAd(AdRequest request) {
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }
}
