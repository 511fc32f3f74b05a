/*
 * Names the kinds of item lists the adapters serve; MyAdapter and TextAdapter_recycleview pick
 * their click callback from it.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.myrecyclerview;

public class Temp_values {

    public enum FrameType {

        BACKGROUNDS,
        OVERLAYS,
        FRAMES,
        GRID_ITEMS,
        TEXTS,
        EFFECTS,
        THEMES,
    }
}
