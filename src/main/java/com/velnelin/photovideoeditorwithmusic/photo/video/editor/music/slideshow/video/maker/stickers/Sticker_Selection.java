/*
 * Lets the user pick one sticker from a category. The category number in the launching Intent
 * selects an array from Resource_Class and the screen title, and the ids are shown in a
 * three-column grid. When a network is connected and native ads are available, the list is rebuilt
 * with an ad slot every 13 entries and shown through StickersAdapterOnline, whose ad rows span the
 * full grid width; otherwise StickersAdapterOffline shows the plain set. Either adapter's click
 * callback ends the activity with RESULT_OK and the tapped position in the "frames_position"
 * extra.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.SplashScreenActivity;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.StartActivity_main;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Sticker_Selection extends AppCompatActivity implements StickersAdapterOffline.onStickerClickedoffline, StickersAdapterOnline.onStickerClickedonline {

    RecyclerView recyclerView;
    /**
     * Static, so the chosen set stays readable from other classes and outlives this activity until
     * the next onCreate replaces it.
     */
    public static int[] stickerSet;
    int category;
    private StickersAdapterOnline recyclerViewAdapter;
    private NetworkInfo netInfo;
    private String from;
    /**
     * Mixed grid contents: an Integer sticker index for each sticker slot, or an ad object for
     * each ad slot.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Runs parallel to mRecyclerViewItems, holding the sticker index for each sticker slot and 0
     * for each ad slot.
     */
    private List<Object> mRecyclerViewItems_positions = new ArrayList<>();
    /**
     * Number of preloaded native ads; random ad picks are drawn from 0 to adCount - 1.
     */
    int adCount = 0;
    /**
     * An ad slot is placed at every list index that is a multiple of this value.
     */
    int adInterval = 13;

    private void setToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

        Drawable backArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        backArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
    }

    @Override
    public ActionBar getSupportActionBar() {

        return getDelegate().getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {

        getDelegate().setSupportActionBar(toolbar);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_activity);

        setToolbar();

        // Bundle.getInt yields 0 for a missing key, which selects the birthday set.
        category = getIntent().getExtras().getInt("stick");

        System.out.println("posss" + category);

        switch (category) {

            case 0:

                stickerSet = Resource_Class.hb;
                setTitle("Select Birthday Stickers");

                break;

            case 1:

                stickerSet = Resource_Class.cakes;
                setTitle("Select Cakes Stickers");

                break;

            case 2:

                stickerSet = Resource_Class.love;
                setTitle("Select Love Stickers");

                break;

            case 3:

                stickerSet = Resource_Class.family;
                setTitle("Select Family Stickers");

                break;

            case 4:

                stickerSet = Resource_Class.friend;
                setTitle("Select Friend Stickers");

                break;

            case 5:

                stickerSet = Resource_Class.smiley;
                setTitle("Select Smiley Stickers");

                break;

            case 6:

                stickerSet = Resource_Class.festival;
                setTitle("Select Festivals Stickers");

                break;

            case 7:

                stickerSet = Resource_Class.interntn;
                setTitle("Select Special Days Stickers");

                break;

            case 8:

                stickerSet = Resource_Class.wishes;
                setTitle("Select Wishes Stickers");

                break;

            case 9:

                stickerSet = Resource_Class.cartoon;
                setTitle("Select Love Cartoon Stickers");

                break;

            case 10:

                stickerSet = Resource_Class.animals;
                setTitle("Select Animals Stickers");

                break;

            case 11:

                stickerSet = Resource_Class.fruits;
                setTitle("Select Fruits Stickers");

                break;

            case 12:

                stickerSet = Resource_Class.toys;
                setTitle("Select Toys Stickers");

                break;

            case 13:

                stickerSet = Resource_Class.flower;
                setTitle("Select Flower Stickers");

                break;

            case 14:

                stickerSet = Resource_Class.feather;
                setTitle("Select Feather Stickers");

                break;

            default:

                stickerSet = Resource_Class.hb;
                setTitle("Select Birthday Stickers");

                break;
        }

        recyclerView = (RecyclerView) findViewById(R.id.stickers_recycle);
        // Plain three-column grid; the ad branches below replace it with a manager that lets ad
        // rows span all three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, hence the null check
        // below.
        netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {

            // Reuses ads that were already loaded elsewhere; with none, the fallback ad view or
            // the offline adapter is used instead.
            adCount = SplashScreenActivity.unifiedNativeAds.size();

            if (adCount > 0) {

                insertUnifiedAds(stickerSet);

                recyclerViewAdapter = new StickersAdapterOnline(Sticker_Selection.this, mRecyclerViewItems, mRecyclerViewItems_positions, stickerSet);
                GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        // View type 0 takes one of the three columns, and view type 1 fills the
                        // whole row.
                        switch (recyclerViewAdapter.getItemViewType(position)) {

                            case 0:
                                return 1;

                            case 1:
                                return 3;

                            default:
                                return -1;
                        }
                    }
                });

                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(recyclerViewAdapter);
            } else {

                // Falls back to a single shared native ad view inserted at every ad slot.
                if (StartActivity_main.isNativeInstall) {

                    insert_No_ad_loaded(stickerSet);

                    recyclerViewAdapter = new StickersAdapterOnline(Sticker_Selection.this, mRecyclerViewItems, mRecyclerViewItems_positions, stickerSet);
                    GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {

                            switch (recyclerViewAdapter.getItemViewType(position)) {

                                case 0:
                                    return 1;

                                case 1:
                                    return 3;

                                default:
                                    return -1;
                            }
                        }
                    });

                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(recyclerViewAdapter);
                } else {

                    recyclerView.setAdapter(new StickersAdapterOffline(this, stickerSet));
                }
            }

        } else {

            recyclerView.setAdapter(new StickersAdapterOffline(this, stickerSet));
        }
    }

    private void insertUnifiedAds(int[] stickerSet) {

        // Fills both lists with sticker indices first, so they start equal: for 8 stickers, items
        // and positions are both 0 to 7.
        for (int i = 0; i < stickerSet.length; i++) {

            mRecyclerViewItems.add(i);
            mRecyclerViewItems_positions.add(i, i);
        }

        final Random random = new Random();

        // size() is re-read on each pass, so inserted ads extend the loop and shift later stickers
        // down. With 22 stickers, an ad goes in at 0 (sticker 0 moves to 1), then at 13 (sticker
        // 12 moves to 14), and the loop stops at size 24.
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {

            if (i % adInterval == 0) {

                // Each ad slot gets a random preloaded ad, so one ad may appear in several slots;
                // adCount is above 0 on this path, as nextInt requires.
                mRecyclerViewItems.add(i, SplashScreenActivity.unifiedNativeAds.get(random.nextInt(adCount)));
                // Inserts a 0 at the same index so the position list stays aligned with the item
                // list.
                mRecyclerViewItems_positions.add(i, 0);
            }
        }
    }

    private void insert_No_ad_loaded(int[] stickerSet) {

        for (int i = 0; i < stickerSet.length; i++) {

            mRecyclerViewItems.add(i);
            mRecyclerViewItems_positions.add(i, i);
        }

        // Uses the same placement as insertUnifiedAds: for 8 stickers there is a single ad slot at
        // index 0, giving 9 entries.
        for (int i = 0; i < mRecyclerViewItems.size(); ) {

            if (i % adInterval == 0) {

                // The same adviewNative object fills every ad slot.
                mRecyclerViewItems.add(i, StartActivity_main.adviewNative);
                mRecyclerViewItems_positions.add(i, 0);
            }

            i++;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
        }
        // The super call runs after onBackPressed has already started finishing the activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closing here without setResult leaves the caller the default cancelled result.
        finish();
    }

    @Override
    public void onStickerClickedoffline(int position) {

        Intent intent = new Intent();
        // Returns the position exactly as the offline adapter reported it.
        intent.putExtra("frames_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStickerClickedonline(int position) {

        Intent intent = new Intent();
        // Returns the position as the online adapter reported it, under the same key as the
        // offline path, so the caller reads both results the same way.
        intent.putExtra("frames_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
