/*
 * Home screen whose Start button opens GalleryActivity in multi-selection mode. When the splash
 * screen's first NativeAds entry has loaded, its headline is inflated into a row in ad_container.
 * That view and a flag are then published in static fields so the sticker picker can show the same
 * ad view.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.custom_galry_multiple.GalleryActivity;

/**
 * Home screen: Start opens the gallery. When the launch screen's native ad has loaded it is shown
 * here, and its view is kept for the ad rows of Sticker_Selection.
 */
public class StartActivity_main extends AppCompatActivity {

    /**
     * Set true here once the ad row is shown; nothing here sets it back.
     */
    public static boolean isNativeInstall = false;
    /**
     * Another screen may move this view into its own parent.
     */
    public static View adviewNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity_main.this, GalleryActivity.class);
                intent.putExtra("multi_selection", true);
                startActivity(intent);
            }
        });

        // The list is null when the splash did not load ads, e.g. without a network or when the
        // widget opened this screen.
        if (SplashScreenActivity.nativeAdsList != null) {
            // Entry 0 is the launch screen's ad; the list must hold at least one entry.
            NativeAds nativeAdLaunch = SplashScreenActivity.nativeAdsList.get(0);
            if (nativeAdLaunch.isUnifiedNativeAppAdLoaded()) {
                ViewGroup adContainer = (ViewGroup) findViewById(R.id.ad_container);
                // attachToRoot is false, so the row gets the container's layout params but is
                // added explicitly below.
                TextView adView = (TextView) getLayoutInflater().inflate(R.layout.native_ad_row, adContainer, false);
                adView.setText(nativeAdLaunch.getUnifiedNativeAppAd().getHeadline());
                adContainer.addView(adView);
                adviewNative = adView;
                isNativeInstall = true;
            }
        }
    }
}
