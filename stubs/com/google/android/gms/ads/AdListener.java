/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves. There is no ad
 * server: a load never fills and never calls back.
 */
package com.google.android.gms.ads;

/** A listener base: each callback is empty on purpose, the app overrides the ones it needs. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
