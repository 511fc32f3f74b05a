/*
 * Rotates each page about a vertical axis by 90 degrees per page of offset, pivoting on the edge
 * that faces the centre, so position -0.5 turns -45 degrees about the right edge.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void transformView(View view, float position) {

        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {

        return true;
    }
}
