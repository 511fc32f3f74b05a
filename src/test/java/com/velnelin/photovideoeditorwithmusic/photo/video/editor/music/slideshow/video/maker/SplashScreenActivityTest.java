/*
 * Robolectric tests of SplashScreenActivity. launch starts it from a launcher intent, and
 * runProgress runs the main looper until the progress label reads 100%. One test checks the title
 * words, the wave and that the home screen opens at 100. The other fires the interstitial's
 * listener by hand and checks that closing the ad opens the home screen exactly once.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /** Starts the launcher activity as the system would, and lets its progress begin. */
    static SplashScreenActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Sets the component to the activity the package manager resolves for the launcher intent.
        main.setComponent(main.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, main);
        SplashScreenActivity splash = controller.setup().get();
        // Advances the main looper's clock by 800 ms, so work posted with delays up to that long
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return splash;
    }

    /** Runs the main looper until the progress has reached 100 and every posted tick has run. */
    static void runProgress(SplashScreenActivity splash) throws InterruptedException {
        // At most 3000 rounds of 10 ms, about 30 seconds, each running what is due on the main
        // looper; the label must read "100%" followed by two spaces.
        for (int i = 0; i < 3000 && !"100%  ".contentEquals(splash.progressNum.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theWaveClimbsTo100AndTheHomeScreenOpens() throws InterruptedException {
        SplashScreenActivity splash = launch();
        assertEquals("Photo", ((TextView) splash.findViewById(R.id.an1)).getText().toString());
        assertEquals("Slideshow", ((TextView) splash.findViewById(R.id.an2)).getText().toString());
        assertEquals("Maker", ((TextView) splash.findViewById(R.id.an3)).getText().toString());
        assertTrue(splash.findViewById(R.id.wave_view).isShown());

        runProgress(splash);

        assertEquals(100, splash.progress);
        assertEquals(StartActivity_main.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoadedInterstitialIsShownAndClosingItOpensTheHomeScreen() throws InterruptedException {
        SplashScreenActivity splash = launch();
        int adCount = SplashScreenActivity.adCount;
        // Wait for the first tick, which sets the listener that shows the ad.
        for (int i = 0; i < 1000 && splash.progressNum.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        SplashScreenActivity.interstitial.getAdListener().onAdLoaded();
        // The test expects a loaded ad to clear the pending flag.
        assertFalse(splash.adPending);
        SplashScreenActivity.interstitial.getAdListener().onAdClosed();

        assertEquals(StartActivity_main.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Closing the ad must count one more shown ad.
        assertEquals(adCount + 1, SplashScreenActivity.adCount);
        runProgress(splash);
        // Finishing the progress after the ad must not start the home screen a second time.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
