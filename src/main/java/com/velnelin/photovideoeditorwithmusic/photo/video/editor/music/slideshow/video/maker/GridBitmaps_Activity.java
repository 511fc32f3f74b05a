/*
 * Shows the photo files named in the "values" extra as ViewPager pages that turn with a cube
 * transform, and layers decorations over them. Five buttons swap what the horizontal tools list
 * shows: icon rows built from the backgrounds, overlays and frames arrays, or font sample rows.
 * The list's adapters call back here with a row position. That position indexes the same array
 * that filled the list and sets the matching image or the caption's typeface. Stickers take a
 * round trip: a category dialog starts Sticker_Selection for a result, and onActivityResult adds
 * the chosen sticker to the sticker layer.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.myrecyclerview.MyAdapter;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.myrecyclerview.Temp_values;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.myrecyclerview.TextAdapter_recycleview;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers.CubeOutTransformer;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers.Sticker_Selection;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The editor: the picked photos one per page, with a background under them, an overlay and a
 * frame over them, a caption and a layer of stickers.
 */
public class GridBitmaps_Activity extends AppCompatActivity implements MyAdapter.onAdapterClicked,
        TextAdapter_recycleview.onRecyclerViewClicked, View.OnClickListener {

    /**
     * Matched in onActivityResult so that only the sticker picker's result adds a sticker.
     */
    static final int STICKER_REQUEST = 1;
    /**
     * Each array both fills its icon list in onClick and is indexed by the matching click
     * callback, so a position reported for a row is an index into the same array; adding a
     * drawable adds both the icon and the choice.
     */
    static final int[] backgrounds = {R.drawable.background_1, R.drawable.background_2, R.drawable.background_3};
    static final int[] overlays = {R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3};
    static final int[] frames = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};
    /**
     * Sticker_Selection's categories, in the order of its "stick" values.
     */
    static final String[] sticker_categories = {"Birthday", "Cakes", "Love", "Family", "Friend", "Smiley",
            "Festivals", "Special Days", "Wishes", "Love Cartoon", "Animals", "Fruits", "Toys", "Flower", "Feather"};

    /**
     * Found once in onCreate; the click callbacks write straight into these views.
     */
    ImageView backgroundImage, overlayImage, frameImage;
    EditText caption;
    FrameLayout stickerLayer;
    RecyclerView tools;
    /**
     * Read from the intent before the pager gets its adapter, because the adapter's count and
     * pages come from this list.
     */
    ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_bitmaps);

        // Unchecked cast: the caller must put an ArrayList of path strings under "values".
        paths = (ArrayList<String>) getIntent().getSerializableExtra("values");
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        overlayImage = (ImageView) findViewById(R.id.overlay_image);
        frameImage = (ImageView) findViewById(R.id.frame_image);
        caption = (EditText) findViewById(R.id.caption);
        stickerLayer = (FrameLayout) findViewById(R.id.sticker_layer);
        tools = (RecyclerView) findViewById(R.id.tools_recycle);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PhotoPagerAdapter());
        // The true argument makes the pager draw its pages from last to first while the
        // transformer moves them.
        pager.setPageTransformer(true, new CubeOutTransformer());

        // One listener serves all five buttons; onClick tells them apart by view id.
        for (int id : new int[]{R.id.backgrounds, R.id.overlays, R.id.frames, R.id.texts, R.id.stickers}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.backgrounds:
                // Each click builds a new adapter, replacing whatever the tools list showed
                // before.
                tools.setAdapter(new MyAdapter(this, backgrounds, Temp_values.FrameType.BACKGROUNDS));
                break;

            case R.id.overlays:
                tools.setAdapter(new MyAdapter(this, overlays, Temp_values.FrameType.OVERLAYS));
                break;

            case R.id.frames:
                tools.setAdapter(new MyAdapter(this, frames, Temp_values.FrameType.FRAMES));
                break;

            case R.id.texts:
                // One sample row a font; TextAdapter_recycleview has 21 fonts.
                String[] samples = new String[21];
                // Labels run from "Font 1" at i = 0 to "Font 21" at i = 20, one for each row.
                for (int i = 0; i < samples.length; i++) {
                    samples[i] = "Font " + (i + 1);
                }
                tools.setAdapter(new TextAdapter_recycleview(this, samples, Temp_values.FrameType.TEXTS, 0));
                break;

            case R.id.stickers:
                // The dialog's which is the index of the tapped category, for example 3 for
                // "Family", and goes to Sticker_Selection as "stick".
                new AlertDialog.Builder(this).setItems(sticker_categories, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(GridBitmaps_Activity.this, Sticker_Selection.class);
                        intent.putExtra("stick", which);
                        // The pick comes back in onActivityResult under STICKER_REQUEST.
                        startActivityForResult(intent, STICKER_REQUEST);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onBackgroundsClicked(int position) {
        // position indexes the same array the icon list was built from; the overlay and frame
        // callbacks below work the same way.
        backgroundImage.setImageResource(backgrounds[position]);
    }

    @Override
    public void onOverlaysClicked(int position) {
        overlayImage.setImageResource(overlays[position]);
    }

    @Override
    public void onFramesClicked(int position) {
        frameImage.setImageResource(frames[position]);
    }

    @Override
    public void onTextClicked(int position) {
        // The caption takes the font that the clicked row shows.
        TextView row = (TextView) tools.getLayoutManager().findViewByPosition(position);
        // findViewByPosition only returns rows that are laid out, and the row just clicked is one
        // of them.
        caption.setTypeface(row.getTypeface());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request adds nothing.
        if (requestCode == STICKER_REQUEST && resultCode == RESULT_OK) {
            ImageView sticker = new ImageView(this);
            // The picker returns an index into Sticker_Selection.stickerSet; without the extra the
            // first sticker is used.
            sticker.setImageResource(Sticker_Selection.stickerSet[data.getIntExtra("frames_position", 0)]);
            // Each pick adds a new view centred on the layer, so stickers stack and the latest one
            // is drawn on top.
            stickerLayer.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * One page a photo path.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per path; the list must be set before this adapter is attached.
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view is itself the key returned by instantiateItem, so the match is by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(GridBitmaps_Activity.this);
            // Glide loads the file off the main thread and sets the image when it is ready, so the
            // page is returned before it shows the photo.
            Glide.with(GridBitmaps_Activity.this).load(new File(paths.get(position))).into(page);
            // The page must be added to the container before it is returned, as PagerAdapter
            // requires.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes instantiateItem when the pager drops a page that has moved out of the range
            // it keeps.
            container.removeView((View) object);
        }
    }
}
