/*
 * Holds the sticker drawable ids as one int array per category, which Sticker_Selection passes to
 * its adapters. The index of an id inside its array is the position reported back when that
 * sticker is tapped. Sticker_Selection chooses an array by the integer category it receives, and
 * that numbering does not follow the declaration order here. The array references are final, but
 * their elements can still be written.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;

public class Resource_Class {

    /**
     * Category 0 and also the fallback for unknown categories; eight stickers, indices 0 to 7.
     */
    public static final int[] hb
            = {

            R.drawable.hb_1, R.drawable.hb_2, R.drawable.hb_3, R.drawable.hb_4, R.drawable.hb_5, R.drawable.hb_6, R.drawable.hb_7, R.drawable.hb_8
    };

    /**
     * Category 1, eight stickers.
     */
    public static final int[] cakes
            = {

            R.drawable.cakes_1, R.drawable.cakes_2, R.drawable.cakes_3, R.drawable.cakes_4, R.drawable.cakes_5, R.drawable.cakes_6, R.drawable.cakes_7, R.drawable.cakes_8
    };

    /**
     * Category 2, eight stickers.
     */
    public static final int[] love
            = {

            R.drawable.love_1, R.drawable.love_2, R.drawable.love_3, R.drawable.love_4, R.drawable.love_5, R.drawable.love_6, R.drawable.love_7, R.drawable.love_8
    };

    /**
     * Category 4, declared before family although family is category 3.
     */
    public static final int[] friend
            = {

            R.drawable.friend_1, R.drawable.friend_2, R.drawable.friend_3, R.drawable.friend_4, R.drawable.friend_5, R.drawable.friend_6, R.drawable.friend_7, R.drawable.friend_8
    };

    /**
     * Category 3, eight stickers.
     */
    public static final int[] family
            = {

            R.drawable.family_1, R.drawable.family_2, R.drawable.family_3, R.drawable.family_4, R.drawable.family_5, R.drawable.family_6, R.drawable.family_7, R.drawable.family_8
    };

    /**
     * Category 7, with 22 stickers; in Sticker_Selection's ad layout its list grows to 24 entries,
     * with ad slots at indices 0 and 13.
     */
    public static final int[] interntn
            = {

            R.drawable.interntn_1, R.drawable.interntn_2, R.drawable.interntn_3, R.drawable.interntn_4, R.drawable.interntn_5, R.drawable.interntn_6, R.drawable.interntn_7, R.drawable.interntn_8,
            R.drawable.interntn_9, R.drawable.interntn_10, R.drawable.interntn_11, R.drawable.interntn_12, R.drawable.interntn_13, R.drawable.interntn_14, R.drawable.interntn_15, R.drawable.interntn_16,
            R.drawable.interntn_17, R.drawable.interntn_18, R.drawable.interntn_19, R.drawable.interntn_20, R.drawable.interntn_21, R.drawable.interntn_22
    };

    /**
     * Category 6, with 20 stickers; with ads inserted every 13 slots the list becomes 22 entries,
     * with ads at indices 0 and 13.
     */
    public static final int[] festival
            = {

            R.drawable.festival_1, R.drawable.festival_2, R.drawable.festival_3, R.drawable.festival_4, R.drawable.festival_5, R.drawable.festival_6, R.drawable.festival_7, R.drawable.festival_8,
            R.drawable.festival_9, R.drawable.festival_10, R.drawable.festival_11, R.drawable.festival_12, R.drawable.festival_13, R.drawable.festival_14, R.drawable.festival_15, R.drawable.festival_16,
            R.drawable.festival_17, R.drawable.festival_18, R.drawable.festival_19, R.drawable.festival_20
    };

    /**
     * Category 8, with 16 stickers, which also yields ad slots at indices 0 and 13 when ads are
     * shown.
     */
    public static final int[] wishes
            = {

            R.drawable.wishes_1, R.drawable.wishes_2, R.drawable.wishes_3, R.drawable.wishes_4, R.drawable.wishes_5, R.drawable.wishes_6, R.drawable.wishes_7, R.drawable.wishes_8,
            R.drawable.wishes_9, R.drawable.wishes_10, R.drawable.wishes_11, R.drawable.wishes_12, R.drawable.wishes_13, R.drawable.wishes_14, R.drawable.wishes_15, R.drawable.wishes_16
    };

    /**
     * Category 5, eight stickers.
     */
    public static final int[] smiley
            = {

            R.drawable.smiley_1, R.drawable.smiley_2, R.drawable.smiley_3, R.drawable.smiley_4, R.drawable.smiley_5, R.drawable.smiley_6, R.drawable.smiley_7, R.drawable.smiley_8
    };

    /**
     * Category 14, the highest number the selection screen maps.
     */
    public static final int[] feather
            = {

            R.drawable.feather_1, R.drawable.feather_2, R.drawable.feather_3, R.drawable.feather_4, R.drawable.feather_5, R.drawable.feather_6, R.drawable.feather_7, R.drawable.feather_8
    };

    /**
     * Category 13, eight stickers.
     */
    public static final int[] flower
            = {

            R.drawable.flower_1, R.drawable.flower_2, R.drawable.flower_3, R.drawable.flower_4, R.drawable.flower_5, R.drawable.flower_6, R.drawable.flower_7, R.drawable.flower_8
    };

    /**
     * Category 10, eight stickers.
     */
    public static final int[] animals
            = {

            R.drawable.animals_1, R.drawable.animals_2, R.drawable.animals_3, R.drawable.animals_4, R.drawable.animals_5, R.drawable.animals_6, R.drawable.animals_7, R.drawable.animals_8
    };

    /**
     * Category 11, eight stickers.
     */
    public static final int[] fruits
            = {

            R.drawable.fruits_1, R.drawable.fruits_2, R.drawable.fruits_3, R.drawable.fruits_4, R.drawable.fruits_5, R.drawable.fruits_6, R.drawable.fruits_7, R.drawable.fruits_8
    };

    /**
     * Category 9, eight stickers.
     */
    public static final int[] cartoon
            = {

            R.drawable.cartoon_1, R.drawable.cartoon_2, R.drawable.cartoon_3, R.drawable.cartoon_4, R.drawable.cartoon_5, R.drawable.cartoon_6, R.drawable.cartoon_7, R.drawable.cartoon_8
    };

    /**
     * Category 12, eight stickers.
     */
    public static final int[] toys
            = {

            R.drawable.toys_1, R.drawable.toys_2, R.drawable.toys_3, R.drawable.toys_4, R.drawable.toys_5, R.drawable.toys_6, R.drawable.toys_7, R.drawable.toys_8
    };
}
