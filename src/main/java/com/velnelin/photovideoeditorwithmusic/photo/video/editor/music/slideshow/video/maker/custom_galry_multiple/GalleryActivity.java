/*
 * Hosts a photo-picker screen. onCreate inflates the layout and reads a "multi_selection" flag and
 * a "max" limit from the launching intent. It then hands the gallery pane, bottom strip and
 * toolbar views to a GalleryView, which lists albums and tracks the selection. GalleryView calls
 * onPhotoSelection with the current selection size so the toolbar counter and the bottom caption
 * stay in step. The static count and finish fields are shared outside the instance, and onResume
 * closes the screen whenever finish holds -1.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.custom_galry_multiple;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.Video_related.Fonts;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.hlistview.widget.HListView;

public class GalleryActivity extends AppCompatActivity {

	private GalleryView		mGalleryPhoto;
	private TextView	textviewCounter,scoll_text;
	public static int count;
	public static  int finish;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.grid_collage_gallery);
		ImageView backImage=(ImageView)findViewById(R.id.image_tb);
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onBackPressed only defers to the default handling; the finish() after it ends
				// the activity either way.
				onBackPressed();
				finish();
			}
		});

		TextView title=(TextView)findViewById(R.id.toolbar_title);
		Fonts.setTextFontsLatoRegular(GalleryActivity.this,title);
		Bundle bundle = getIntent ().getExtras ();
		HListView mHListView = (HListView) findViewById (R.id.hListView1);
		LinearLayout mViewGallery = (LinearLayout) findViewById (R.id.layoutGalleryPhoto);
		LinearLayout mViewBottom = (LinearLayout) findViewById (R.id.scollBottom);
		 RelativeLayout bottom_bar_count=(RelativeLayout)findViewById(R.id.toolbar_grid);
		textviewCounter = (TextView) findViewById (R.id.textview_photo_counter);
		scoll_text=(TextView)findViewById(R.id.scoll_text);
		Fonts.setTextFontsLatoRegular(this,textviewCounter);
		boolean isMultiSelection = getIntent ().getBooleanExtra ("multi_selection", false);
		// When the extra is absent the limit is 12, and GalleryView applies it only on API levels
		// below 21.
		int max = getIntent ().getIntExtra ("max", 12);
		mGalleryPhoto = new GalleryView (this, mViewGallery, mHListView,bottom_bar_count, max);
		mGalleryPhoto.setMultiSelection (isMultiSelection);
		// finish is static and outlives earlier instances, so it is reset here; otherwise a -1
		// left in it would close this screen at its first onResume.
		finish=0;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled. It finishes the activity directly and returns true without
		// calling super, so the event counts as consumed.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		finish();

		return true;

	}

	/**
	 * For size 3 the counter reads "next(3)" and the caption reads "3 images is selected".
	 */
	public void onPhotoSelection (int size) {
		String s="next("+String.valueOf (size) + ")";
		String j=String.valueOf (size)+" images is selected";

		textviewCounter.setText (s);
		scoll_text.setText(j);


	}



	@Override
	protected void onResume () {
		// refresh runs before the finish check, so the bottom container is cleared even when the
		// activity is about to close.
		mGalleryPhoto.refresh ();
		if (finish==-1) {
			finish ();
		}
		super.onResume ();
	}

	@Override
	public void onPause () {
		super.onPause ();
	}

	@Override
	public void onBackPressed () {
		super.onBackPressed ();
	}

	@Override
	public void onDestroy () {
		super.onDestroy ();
	}

}
