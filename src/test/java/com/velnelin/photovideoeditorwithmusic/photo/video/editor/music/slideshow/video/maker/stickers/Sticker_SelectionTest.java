/*
 * Tests Sticker_Selection, which shows one sticker category in a RecyclerView grid and returns the
 * index of the tapped sticker with RESULT_OK. The category comes from the "stick" int extra. Ad
 * rows come from SplashScreenActivity.unifiedNativeAds, or from StartActivity_main.adviewNative
 * when isNativeInstall is true. These statics are shared with the home screen, so noAds resets
 * them before each test and each test adds only the ad source it needs.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.SplashScreenActivity;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.StartActivity_main;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Sticker_SelectionTest {

    @Before
    public void noAds() {
        // Without this reset, ads left by an earlier test would add rows and shift every index
        // that click returns.
        SplashScreenActivity.unifiedNativeAds.clear();
        StartActivity_main.isNativeInstall = false;
    }

    static Sticker_Selection open(Intent intent) {
        return Robolectric.buildActivity(Sticker_Selection.class, intent).setup().get();
    }

    static RecyclerView stickers(Activity selection) {
        return (RecyclerView) selection.findViewById(R.id.stickers_recycle);
    }

    /** Clicks a row and returns the sticker index that the selection hands back. */
    static int click(Sticker_Selection selection, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // in the first screen can be clicked this way.
        stickers(selection).findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        // The default of -1 makes a missing frames_position extra fail the caller's assertion
        // instead of passing as index 0.
        return shadowOf(selection).getResultIntent().getIntExtra("frames_position", -1);
    }

    @Test
    public void offlineTheCategorysStickersFillTheGrid() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Sticker_Selection selection = open(new Intent().putExtra("stick", 3));

        // Category 3 is the family set; with no ads there are 8 rows and no ad rows, so row 2 maps
        // straight to sticker index 2.
        assertEquals(8, stickers(selection).getAdapter().getItemCount());
        assertArrayEquals(Resource_Class.family, Sticker_Selection.stickerSet);
        assertEquals(2, click(selection, 2));
    }

    @Test
    public void cachedAdsGoInFullWidthRowsEveryThirteen() {
        SplashScreenActivity.unifiedNativeAds.add(new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Headline";
            }
        });

        Sticker_Selection selection = open(new Intent().putExtra("stick", 7));

        RecyclerView recycler = stickers(selection);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) recycler.getLayoutManager()).getSpanSizeLookup();
        // With a cached ad, ad rows sit at rows 0 and 13. The remaining 22 of the 24 rows are
        // stickers.
        assertEquals(24, recycler.getAdapter().getItemCount());
        for (int row : new int[]{0, 13}) {
            assertEquals(1, recycler.getAdapter().getItemViewType(row));
            // View type 1 marks an ad row. A span of 3 makes it fill the whole row, where each
            // sticker row takes a span of 1.
            assertEquals(3, spans.getSpanSize(row));
        }
        assertEquals(1, spans.getSpanSize(1));
        ViewGroup adRow = (ViewGroup) recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Headline", ((TextView) adRow.getChildAt(0)).getText().toString());
        // Row 1 is the first sticker after the ad at row 0, so the returned index is 0: the ad
        // rows are not counted.
        assertEquals(0, click(selection, 1));
    }

    @Test
    public void withoutCachedAdsTheHomeScreensAdViewFillsTheAdRows() {
        StartActivity_main.isNativeInstall = true;
        StartActivity_main.adviewNative = new View(RuntimeEnvironment.getApplication());
        // Android's addView throws IllegalStateException for a child that already has a parent.
        // Attaching the view here first means the selection must detach it before showing it, as
        // the assertSame below confirms.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(StartActivity_main.adviewNative);

        Sticker_Selection selection = open(new Intent().putExtra("stick", 0));

        ViewGroup adRow = (ViewGroup) stickers(selection).findViewHolderForAdapterPosition(0).itemView;
        assertSame(StartActivity_main.adviewNative, adRow.getChildAt(0));
        // Nine rows: the shared ad view fills row 0 and the other eight rows are stickers.
        assertEquals(9, stickers(selection).getAdapter().getItemCount());
    }

    @Test
    public void aMissingOrUnknownCategoryShowsTheBirthdaySet() {
        // Both a missing extra and an unknown category number fall back to the birthday set and
        // its title.
        for (Intent intent : new Intent[]{new Intent().putExtra("other", 1), new Intent().putExtra("stick", 99)}) {
            Sticker_Selection selection = open(intent);
            assertArrayEquals(Resource_Class.hb, Sticker_Selection.stickerSet);
            assertEquals("Select Birthday Stickers", selection.getTitle().toString());
        }
    }
}
