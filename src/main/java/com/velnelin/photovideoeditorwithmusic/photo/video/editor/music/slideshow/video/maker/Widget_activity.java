/*
 * On each update, rebuilds the widget layout and binds a tap on its image to launching
 * StartActivity_main.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget whose image opens StartActivity_main, the home screen.
 */
public class Widget_activity extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_layout);
        // Request code 0 and flags 0 make every widget instance share one PendingIntent, and a
        // single RemoteViews is applied to all ids in appWidgetIds.
        remoteViews.setOnClickPendingIntent(R.id.image, PendingIntent.getActivity(context,0,new Intent(context,StartActivity_main.class),0));
        appWidgetManager.updateAppWidget(appWidgetIds,remoteViews);
    }
}
