/*
 * Robolectric tests of the editor. Each test opens it on three temporary files, then checks one of
 * these: the pager's pages and cube transform, the three icon tools, the font rows, or the round
 * trip to the sticker picker. pick is the shared helper that opens a tool, clicks one row and
 * returns that row after the click has taken effect.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers.CubeOutTransformer;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers.Resource_Class;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers.Sticker_Selection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GridBitmaps_ActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    GridBitmaps_Activity editor;
    RecyclerView tools;

    @Before
    public void openEditor() throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Three files, each with a few bytes written, whose paths become the "values" extra.
            File file = folder.newFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            paths.add(file.getPath());
        }
        // setup runs the activity through create, start and resume, so its views exist.
        editor = Robolectric.buildActivity(GridBitmaps_Activity.class,
                new Intent().putExtra("values", paths)).setup().get();
        tools = (RecyclerView) editor.findViewById(R.id.tools_recycle);
    }

    static int resourceOf(View view) {
        // The shadow records the resource id a drawable was made from, so a test can tell which
        // image a view shows.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Opens a tool and clicks its row. */
    View pick(int tool, int row) {
        editor.findViewById(tool).performClick();
        // A RecyclerView creates no row views until it is measured and laid out.
        tools.measure(0, 0);
        tools.layout(0, 0, 1000, 200);
        tools.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the work the click posted to the main looper. The second layout then shows any rows
        // it rebound before the row is fetched again.
        shadowOf(Looper.getMainLooper()).idle();
        tools.layout(0, 0, 1000, 200);
        return tools.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void thePhotosArePagesThatTurnLikeACube() {
        ViewPager pager = (ViewPager) editor.findViewById(R.id.pager);
        // One page per path passed in.
        assertEquals(3, pager.getAdapter().getCount());

        View page = pager.getChildAt(0);
        new CubeOutTransformer().transformPage(page, -0.5f);
        // The test expects 90 degrees per page: halfway to the left gives -45, pivoting on the
        // right edge.
        assertEquals(-45f, page.getRotationY(), 0.01f);
        assertEquals(page.getWidth(), page.getPivotX(), 0.01f);
    }

    @Test
    public void iconClicksSetTheBackgroundOverlayAndFrame() {
        int[] tool = {R.id.backgrounds, R.id.overlays, R.id.frames};
        int[] image = {R.id.background_image, R.id.overlay_image, R.id.frame_image};
        int[][] icons = {GridBitmaps_Activity.backgrounds, GridBitmaps_Activity.overlays, GridBitmaps_Activity.frames};
        for (int i = 0; i < 3; i++) {
            View icon = pick(tool[i], 1);
            // Row 1 of each tool sets the image to the array's entry 1, and the test expects that
            // row's effect view to be scaled to 1.1.
            assertEquals(icons[i][1], resourceOf(editor.findViewById(image[i])));
            assertEquals(1.1f, icon.findViewById(R.id.effect).getScaleX(), 0.01f);
        }
    }

    @Test
    public void aFontRowSetsTheCaptionsTypeface() {
        EditText caption = (EditText) editor.findViewById(R.id.caption);
        Typeface before = caption.getTypeface();

        TextView row = (TextView) pick(R.id.texts, 3);

        // Row 3 must give the caption a new typeface, the same one the row shows.
        assertNotEquals(before, caption.getTypeface());
        assertEquals(row.getTypeface(), caption.getTypeface());
    }

    @Test
    public void aPickedStickerIsAddedToTheStickerLayer() {
        // With no native ads and no home-screen ad, the test expects the picker's list position 2
        // to be the third family sticker.
        SplashScreenActivity.unifiedNativeAds.clear();
        StartActivity_main.isNativeInstall = false;
        editor.findViewById(R.id.stickers).performClick();
        // Taps item 3 of the category dialog, "Family", which must reach Sticker_Selection as
        // stick 3.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(3, request.getIntExtra("stick", -1));

        Sticker_Selection selection = Robolectric.buildActivity(Sticker_Selection.class, request).setup().get();
        ((RecyclerView) selection.findViewById(R.id.stickers_recycle)).getLayoutManager().findViewByPosition(2).performClick();
        // Hands the picker's result back to the editor as the system would.
        shadowOf(editor).receiveResult(request, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());

        FrameLayout stickers = (FrameLayout) editor.findViewById(R.id.sticker_layer);
        // The sticker layer's first child must show entry 2 of the family stickers.
        assertEquals(Resource_Class.family[2], resourceOf(stickers.getChildAt(0)));
    }
}
