/*
 * Tests GalleryActivity, a multi-photo picker, against a fake MediaStore provider that serves rows
 * from a static list. Before each test, writePhotos writes 27 tiny files: 14 in Trips (bucket "2")
 * and 13 in Camera (bucket "1"). It then registers the provider and resets the image loader. Each
 * test first calls openGallery, which caches the grid, the bottom strip and the counter. tapPhoto
 * and clickNext then stand in for the user. Each tap on the grid adds a thumbnail to the strip,
 * and the counter reads "next(n)". The provider records every cursor it returns, so a test can
 * check afterwards that the gallery closed them.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.custom_galry_multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.GridBitmaps_Activity;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** MediaStore rows for the image files that the test writes: DATA, _ID, album name, bucket id. */
    static final List<Object[]> rows = new ArrayList<>();
    /** Every cursor that the provider has handed out. */
    static final List<Cursor> served = new ArrayList<>();

    public static class MediaProvider extends ContentProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The column order must match the order of the values in each row, because addRow
            // places values by position.
            MatrixCursor cursor = new MatrixCursor(new String[]{Images.Media.DATA, Images.Media._ID,
                    Images.ImageColumns.BUCKET_DISPLAY_NAME, Images.Media.BUCKET_ID});
            for (Object[] row : rows) {
                // Only the first selection argument is checked, against the bucket id in row[3],
                // and the selection text is ignored. For example, args {"2"} return the 14 Trips
                // rows, and null args return all rows.
                if (selectionArgs == null || selectionArgs[0].equals(row[3])) {
                    cursor.addRow(row);
                }
            }
            // Kept so that openingAnAlbumClosesItsCursor can check every cursor the gallery
            // received.
            served.add(cursor);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started, which lets setupContentProvider
            // register it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    GalleryActivity gallery;
    GridView grid;
    ViewGroup strip;
    TextView counter;

    /** Writes an image file of the given length and serves its row. */
    void addPhoto(String album, String bucketId, int length) throws IOException {
        // The length must be 0 to 4: write throws IndexOutOfBoundsException past the four-byte
        // array. With 4 the file starts with the PNG signature but holds no image, and with 0 it
        // is empty.
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, 0, length);
        }
        // The _ID is rows.size() taken before the add, so ids run 0, 1, 2 and so on in the order
        // the files are written.
        rows.add(new Object[]{file.getPath(), rows.size(), album, bucketId});
    }

    @Before
    public void writePhotos() throws IOException {
        // Both lists are static and would otherwise keep the rows and cursors of the previous
        // test.
        rows.clear();
        served.clear();
        // Trips has more photos, but the album named Camera fills the grid.
        for (int i = 0; i < 27; i++) {
            // i from 0 to 13 go to Trips with ids 0 to 13; i from 14 to 26 go to Camera with ids
            // 14 to 26.
            addPhoto(i < 14 ? "Trips" : "Camera", i < 14 ? "2" : "1", 4);
        }
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // A new start of the app: the image loader is not initialised yet.
        if (ImageLoader.getInstance().isInited()) {
            // ImageLoader is a process-wide singleton that would stay initialised from an earlier
            // test.
            ImageLoader.getInstance().destroy();
        }
    }

    void openGallery() {
        // Sends the same multi_selection extra that the home screen's start button sends.
        gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent().putExtra("multi_selection", true)).setup().get();
        grid = (GridView) gallery.findViewById(R.id.gridGallery);
        strip = (ViewGroup) gallery.findViewById(R.id.linearBottom);
        counter = (TextView) gallery.findViewById(R.id.textview_photo_counter);
    }

    void tapPhoto(int position) {
        // The view is null and the position doubles as the row id; this drives the grid's
        // item-click listener directly.
        grid.performItemClick(null, position, position);
    }

    void clickNext() {
        counter.performClick();
        // Runs main-looper tasks due within the next second, so posted or delayed work such as a
        // toast or an activity start has happened before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void albumsFillTheListAndTapsFillTheStrip() {
        openGallery();
        ListView albums = (ListView) gallery.findViewById(R.id.listViewImage);
        assertEquals(2, albums.getAdapter().getCount());
        // Two albums, and the grid holds the 13 Camera photos even though Trips has 14.
        assertEquals(13, grid.getAdapter().getCount());

        tapPhoto(0);
        assertEquals(1, strip.getChildCount());
        assertEquals("next(1)", counter.getText().toString());

        // Tapping a strip thumbnail removes it, and the counter drops back to next(0).
        strip.getChildAt(0).performClick();
        assertEquals(0, strip.getChildCount());
        assertEquals("next(0)", counter.getText().toString());

        clickNext();
        assertEquals("select atleast one image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theThirteenthPhotoIsAddedOnSaveAndNextOpensTheEditor() {
        openGallery();
        for (int i = 0; i < 13; i++) {
            tapPhoto(i);
        }
        // Twelve taps fill the strip; the thirteenth is held back while a dialog shows.
        assertEquals(12, strip.getChildCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.save).performClick();
        // Pressing save in the dialog adds the held photo, giving 13 thumbnails.
        assertEquals(13, strip.getChildCount());
        assertEquals("next(13)", counter.getText().toString());

        clickNext();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GridBitmaps_Activity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> paths = (ArrayList<String>) started.getSerializableExtra("values");
        assertEquals(13, paths.size());
        // The thirteenth tap was grid position 12 of Camera, whose rows are 14 to 26, so the last
        // path is rows[26].
        assertEquals(rows.get(26)[0], paths.get(12));
    }

    @Test
    public void anAlbumOfEmptyFilesShowsItsCoverAndTheEmptyText() throws IOException {
        // writePhotos has already registered the provider, so clearing rows here changes what the
        // provider serves next.
        rows.clear();
        addPhoto("Camera", "1", 0);
        openGallery();

        // The album still appears as one list row, with its cover, although its only file is
        // empty.
        assertEquals(1, ((ListView) gallery.findViewById(R.id.listViewImage)).getChildCount());
        assertTrue(gallery.findViewById(R.id.textview_no_gallery_image).isShown());
        assertFalse(grid.isShown());
    }

    @Test
    public void aVolumeKeyKeepsTheGalleryOpenAndBackClosesIt() {
        openGallery();
        tapPhoto(0);
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The volume key neither finishes the activity nor clears the selection, which stays at
        // next(1).
        assertFalse(gallery.isFinishing());
        assertEquals("next(1)", counter.getText().toString());

        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void openingAnAlbumClosesItsCursor() {
        openGallery();
        ((ListView) gallery.findViewById(R.id.listViewImage)).performItemClick(null, 0, 0);
        assertEquals(14, grid.getAdapter().getCount());
        // Covers every query so far, both the album listing and each bucket query.
        for (Cursor cursor : served) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void aPhotoWithNoAlbumNameStillOpensTheGallery() throws IOException {
        rows.clear();
        // The photo has a null album name and bucket "3"; the gallery must still list two albums
        // and open on Camera's single photo.
        addPhoto(null, "3", 4);
        addPhoto("Camera", "1", 4);
        openGallery();

        assertEquals(2, ((ListView) gallery.findViewById(R.id.listViewImage)).getAdapter().getCount());
        assertEquals(1, grid.getAdapter().getCount());
    }
}
