/*
 * Checks that HomeWatcher tells Home from Recents by the broadcast's reason extra and ignores
 * other reasons.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeWatcherTest {

    @Test
    public void homeAndRecentsAreToldApartByTheReason() {
        Context context = RuntimeEnvironment.getApplication();
        final StringBuilder pressed = new StringBuilder();
        HomeWatcher watcher = new HomeWatcher(context);
        watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressed.append("home ");
            }

            @Override
            public void onRecentAppPressed() {
                pressed.append("recents ");
            }
        });
        watcher.startWatch();

        // Three broadcasts; "assist" matches neither reason, so it adds nothing.
        for (String reason : new String[]{"homekey", "recentapps", "assist"}) {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        }
        // Broadcasts are delivered on the main looper, so the looper is run before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // The order follows the sends: home, then recents.
        assertEquals("home recents ", pressed.toString());
    }
}
