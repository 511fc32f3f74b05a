/*
 * Turns the system's ACTION_CLOSE_SYSTEM_DIALOGS broadcast into listener calls. startWatch
 * registers the receiver with the given context. Each broadcast's "reason" extra picks
 * onHomePressed for "homekey" or onRecentAppPressed for "recentapps". The listener can be set
 * before or after startWatch, and broadcasts that arrive while it is null are dropped.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the user presses Home or Recents, from the system's request to close
 * its dialogs.
 */
public class HomeWatcher {

    private final Context context;
    private OnHomePressedListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // Broadcasts without a reason, or with any reason other than the two below, call
            // nothing.
            if (listener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                listener.onRecentAppPressed();
            }
        }
    };

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    /**
     * Registers the same receiver instance each time it is called.
     */
    public void startWatch() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public interface OnHomePressedListener {

        void onHomePressed();

        void onRecentAppPressed();
    }
}
