/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves. There is no ad
 * server: a load never fills and never calls back.
 */
package com.google.android.gms.ads.formats;

/** A loaded native ad; the app's ad row shows its headline. */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
