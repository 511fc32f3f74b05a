/*
 * Robolectric tests of the home screen, StartActivity_main, and of its home-screen widget. The ad
 * tests pass state through static fields. SplashScreenActivity.nativeAdsList is written before
 * setupActivity because the home screen reads it while it is being created.
 * StartActivity_main.adviewNative and isNativeInstall are read afterwards, and Sticker_Selection
 * reuses them for its ad rows. Started activities are never launched: the shadow records each
 * intent and hands it back to the test.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.custom_galry_multiple.GalleryActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartActivity_mainTest {

    @Test
    public void startOpensTheGalleryForManyPhotos() {
        // The static list outlives each test, so this test sets it to null before setup to build
        // the home screen with no launch ad.
        SplashScreenActivity.nativeAdsList = null;
        StartActivity_main home = Robolectric.setupActivity(StartActivity_main.class);

        home.findViewById(R.id.start).performClick();

        // getNextStartedActivity pops the intent that the click recorded, and gives null if
        // nothing was started.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        // The default is false, so the assertion also fails when the extra is missing.
        assertTrue(started.getBooleanExtra("multi_selection", false));
    }

    @Test
    public void theLaunchScreensLoadedAdIsShownAndKeptForTheStickers() {
        SplashScreenActivity.nativeAdsList = new ArrayList<>();
        NativeAds launch = new NativeAds();
        SplashScreenActivity.nativeAdsList.add(launch);
        // The stub's only abstract method is getHeadline, so a fixed headline is enough to make a
        // complete ad.
        launch.setUnifiedNativeAppAd(new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Headline";
            }
        });
        // The ad is set and marked loaded before the activity exists, because the home screen
        // reads this list during setup.
        launch.setUnifiedNativeAppAdLoaded();

        StartActivity_main home = Robolectric.setupActivity(StartActivity_main.class);

        ViewGroup adContainer = (ViewGroup) home.findViewById(R.id.ad_container);
        assertEquals("Headline", ((TextView) adContainer.getChildAt(0)).getText().toString());
        // The shown view must be the very object kept in adviewNative, since Sticker_Selection
        // later adds that same view to its ad row.
        assertSame(adContainer.getChildAt(0), StartActivity_main.adviewNative);
        assertTrue(StartActivity_main.isNativeInstall);
    }

    @Test
    public void theWidgetShowsTheImageAndOpensTheHomeScreen() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager shadowManager = shadowOf(manager);
        // createWidget instantiates the provider, calls its onUpdate with the new id and inflates
        // widget_layout, so the view checked below is the one the provider filled.
        int widgetId = shadowManager.createWidget(Widget_activity.class, R.layout.widget_layout);

        ImageView image = (ImageView) shadowManager.getViewFor(widgetId).findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        image.performClick();

        // The widget's click is not bound to any activity, so its start is recorded on the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity_main.class.getName(), started.getComponent().getClassName());
    }
}
