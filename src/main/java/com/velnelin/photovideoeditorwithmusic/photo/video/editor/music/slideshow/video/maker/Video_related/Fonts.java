/*
 * Sets a TextView's typeface to the Lato Regular file in the app's assets, creating a new Typeface
 * on every call.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.Video_related;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Fonts {

    public static void setTextFontsLatoRegular(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf"));
    }
}
