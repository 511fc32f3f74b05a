/*
 * ViewPager calls transformPage for every visible page as it scrolls; this base sets the page's
 * horizontal translation and then lets the subclass turn or move it.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the page transformers: the subclass turns or moves each page in transformView.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param position the page's place from the centre: 0 is shown, -1 one page to the left, 1
     *                 one page to the right.
     */
    protected abstract void transformView(View view, float position);

    /**
     * True when pages keep sliding with the pager; false holds each page in place, so that only
     * transformView moves it.
     */
    public boolean isPagingEnabled() {

        return false;
    }

    @Override
    public void transformPage(View page, float position) {

        // When paging is off, the translation cancels the pager's sliding: width 1000 at position
        // 0.5 gives -500, so the page stays where it is. When paging is on, the translation is
        // reset to 0.
        page.setTranslationX(isPagingEnabled() ? 0 : -page.getWidth() * position);
        transformView(page, position);
    }
}
