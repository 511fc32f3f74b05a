/*
 * Draws a filled sine wave whose water line rises with the progress. setProgress stores the value
 * and invalidates. onDraw rebuilds the path from the current size on each draw.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A wave that fills the view from the bottom up to the progress, 0 to 100.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#da3cdf"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Water line measured from the top: height 400 and progress 25 give 300, leaving the
        // bottom 100 px filled.
        float level = height * (100 - progress) / 100f;
        // A twentieth of the height: 20 px for height 400, so the wave runs 20 px above and below
        // the line.
        float amplitude = height / 20f;

        // One sine period across the width, on the water line; below it the view is filled.
        path.reset();
        path.moveTo(0, height);
        // Steps of 4 px; the last point can fall short of width, and lineTo(width, height) closes
        // that gap.
        for (int x = 0; x <= width; x += 4) {
            // At x = width / 4 the sine is 1, putting the point amplitude below the line, since y
            // grows downward.
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / width));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
