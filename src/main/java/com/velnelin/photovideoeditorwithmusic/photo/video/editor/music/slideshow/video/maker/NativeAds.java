/*
 * Pairs one native ad with a flag saying it finished loading; callers check the flag before
 * reading the ad.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Holds the native ad loaded for one screen; see SplashScreenActivity.nativeAdsList.
 */
public class NativeAds {

    private UnifiedNativeAd unifiedNativeAppAd;
    private boolean unifiedNativeAppAdLoaded;

    public void setUnifiedNativeAppAd(UnifiedNativeAd unifiedNativeAppAd) {
        this.unifiedNativeAppAd = unifiedNativeAppAd;
    }

    public void setUnifiedNativeAppAdLoaded() {
        // The flag only turns on; nothing here clears it.
        unifiedNativeAppAdLoaded = true;
    }

    public UnifiedNativeAd getUnifiedNativeAppAd() {
        return unifiedNativeAppAd;
    }

    public boolean isUnifiedNativeAppAdLoaded() {
        return unifiedNativeAppAdLoaded;
    }
}
