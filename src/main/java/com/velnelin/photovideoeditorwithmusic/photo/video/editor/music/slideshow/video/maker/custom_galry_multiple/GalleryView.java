/*
 * Drives an image picker over the device's MediaStore images. The constructor calls fillAlbums,
 * which queries every external image newest first and keeps one Album per distinct bucket display
 * name. fillAlbumFirst then picks a default album, and fillGallery loads that album's file paths
 * into the grid. Tapping an album reloads the grid. Tapping a grid image appends its path to
 * SubAlbumAdapter.selectedPaths, which backs the horizontal bottom strip, and tapping a strip item
 * removes it again. Grid taps and removals report the new size to the owning GalleryActivity. Once
 * its bounce animation ends, the toolbar counter opens GridBitmaps_Activity with the selected
 * paths.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.custom_galry_multiple;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.MediaStore.Images;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.GridBitmaps_Activity;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;
import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.hlistview.widget.HListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;

public class GalleryView implements View.OnClickListener {

	private GridAdapter gridAdapter;
	private SubAlbumAdapter mAdapter;

	private AlbumAdapter albumAdapter;
	/**
	 * One entry per distinct album name, in order of first appearance in the newest-first query,
	 * so the album holding the most recently modified image comes first.
	 */
	private ArrayList<Album> mAlbumsList;
	/**
	 * Guards album-list clicks in AlbumItemClickListener; fillAlbums and onBackPressed set it to
	 * true.
	 */
	private boolean	isAlbumView;

	private ArrayList<String>	mArrayUrl;
	/**
	 * The value 15 is replaced by the constructor argument; the limit is enforced only on API
	 * levels below 21.
	 */
	private int			mMaxPhotoSelection	= 15;
	private GalleryActivity	galleryActivity;

	private LinearLayout mLinearBottom;
	/**
	 * Paths of the current album's non-empty files, rebuilt by each fillGallery call.
	 * GridAdapter.getCount, its getView and GridItemClickListener read this field directly, so it
	 * must stay the same list the grid adapter was built with.
	 */
	private ArrayList<String>	imageUrls;
	private ListView listView;

	/**
	 * Built with this view's activity; addElements shows it at the 13th photo.
	 */
	public Dialog reminder_dialog;
	public static int mani;

	/**
	 * The {@link ImageLoader} used to load images.
	 */
	protected ImageLoader		imageLoader;

	/**
	 * Display options for the {@link ImageLoader}.
	 */
	private DisplayImageOptions	options;

	public LinearLayout			mView;
	private HListView			mViewBottom;
	private GridView		mGridView;
	private TextView		textViewEmpty;

	private Context context;

	/** Determine if we should be loading thumbnails on list scroll. */
    boolean	loadThumbnails	= true;

	public GalleryView (Context context, LinearLayout view, HListView viewBottom, RelativeLayout toolbar,
			int maxPhotoSelection) {
		mMaxPhotoSelection = maxPhotoSelection;
		mView = view;
		mViewBottom = viewBottom;
		// The context must be a GalleryActivity; any other context makes this cast throw.
		galleryActivity = (GalleryActivity) context;
		imageLoader = ImageLoader.getInstance ();
		// AlbumAdapter displays covers without initialising the loader itself.
		imageLoader.init (ImageLoaderConfiguration.createDefault (context));
		// A single dialog is created here and reused; addElements replaces its content each time
		// it is shown.
		reminder_dialog = new Dialog(context);
		reminder_dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
		listView = (ListView) mView.findViewById (R.id.listViewImage);
		textViewEmpty = (TextView) mView.findViewById (R.id.textview_no_gallery_image);
		// Both the loading stub and the empty-URI fallback show the platform gallery icon, and
		// loaded images are cached on disk.
		options = new DisplayImageOptions.Builder ().showStubImage (android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri (android.R.drawable.ic_menu_gallery).cacheOnDisk (true).build ();

		// View.findViewById matches the view itself before its children, so when the activity
		// passes the HListView itself this resolves to that same strip.
		HListView mHListViewBottom = (HListView) mViewBottom.findViewById (R.id.hListView1);
		mHListViewBottom.setHeaderDividersEnabled (true);
		mHListViewBottom.setFooterDividersEnabled (true);
		mGridView = (GridView) mView.findViewById (R.id.gridGallery);
		mLinearBottom = (LinearLayout) mViewBottom.findViewById (R.id.linearBottom);
		TextView textviewCounter = (TextView) toolbar.findViewById (R.id.textview_photo_counter);

		// fillAlbums runs only after listView, textViewEmpty and mGridView are found, because it
		// ends in fillGallery and a posted scroll that use them. It also has to run before
		// albumAdapter is built, since that adapter wraps the mAlbumsList it creates.
		fillAlbums ();

		albumAdapter = new AlbumAdapter (mView.getContext (), mAlbumsList);

		// The empty list passed here becomes selectedPaths, the only record of the current
		// selection.
		mAdapter = new SubAlbumAdapter (context, new ArrayList<String> ());

		mHListViewBottom.setAdapter (mAdapter);

		listView.setAdapter (albumAdapter);

		listView.setOnItemClickListener (new AlbumItemClickListener ());
		listView.setOnScrollListener (new ListScrollListener ());

		mGridView.setOnItemClickListener (new GridItemClickListener (context));
		// One animation instance is shared by every click, and each click installs a fresh
		// listener, so navigation waits until the bounce has played.
		final Animation clickAnimation = AnimationUtils.loadAnimation (mView.getContext (), R.anim.btn_bounce);
		textviewCounter.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation (clickAnimation);
				clickAnimation.setAnimationListener (new Animation.AnimationListener () {

					@Override
					public void onAnimationStart (Animation arg0) {

					}

					@Override
					public void onAnimationRepeat (Animation arg0) {

					}

					@Override
					public void onAnimationEnd (Animation arg0) {
						try {
							// A non-empty selection is sent as the "values" extra; the ArrayList
							// goes through putExtra's Serializable overload.
							if (mAdapter.selectedPaths.size()>0)
							{
								Intent intent=new Intent(galleryActivity, GridBitmaps_Activity.class);
								intent.putExtra("values", mAdapter.selectedPaths);
								mView.getContext().startActivity(intent);
							}
							else if (mAdapter.selectedPaths.size()==0)
							{
								// With nothing selected the screen stays open and only a toast is
								// shown.
								Toast.makeText(galleryActivity, "select atleast one image", Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {

						}

					}
				});
			}
		});

	}

	@Override
	public void onClick(View v) {

	}


	/**
	 * Marks the album pane active again and puts the album adapter back on the list.
	 */
	public void onBackPressed () {
		isAlbumView = true;
		listView.setAdapter(albumAdapter);
	}


	/**
	 * Lists one album: it selects rows whose BUCKET_ID equals id, newest modified first, and
	 * collects their DATA paths through checkCorruptImages. It then builds a fresh GridAdapter
	 * over the result.
	 */
	private void fillGallery (String id) {

		Cursor cursor = mView.getContext ().getContentResolver ().query(Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { Images.Media.DATA, Images.Media._ID }, Images.Media.BUCKET_ID + "=?",
				new String[] { id }, Images.Media.DATE_MODIFIED + " DESC");

		imageUrls = new ArrayList<String> ();

		if (cursor != null) {
			// Rows are visited by absolute position, 0 to getCount()-1, so the cursor's starting
			// position does not matter.
			for (int i=0; i<cursor.getCount (); i++) {
				cursor.moveToPosition (i);

				checkCorruptImages(cursor, cursor.getColumnIndex(Images.Media.DATA));


			}
			cursor.close ();
		}

		// Visibility is reset before the emptiness check, so an empty album viewed earlier does
		// not leave the grid hidden.
		textViewEmpty.setVisibility (View.GONE);
		mGridView.setVisibility (View.VISIBLE);

		gridAdapter = new GridAdapter(mView.getContext(), imageUrls);
		mGridView.setAdapter(gridAdapter);
		// An album whose files are all zero-length ends up empty here, and it shows the empty
		// message instead of the grid. INVISIBLE keeps the grid's layout space.
		if (imageUrls == null || imageUrls.size () <= 0) {
			textViewEmpty.setVisibility (View.VISIBLE);
			mGridView.setVisibility (View.INVISIBLE);
		}
	}

	/**
	 * File.length() returns 0 for missing, unreadable and zero-byte files, so their paths are
	 * skipped; the long is widened to compare with 0.0.
	 */
	private void checkCorruptImages(Cursor cursor, int index) {
		File file = new File (cursor.getString (index));
		if(file.length() != 0.0){
			imageUrls.add (cursor.getString (index));
		}
	}

	/** Retrieve Albums. */
	private void fillAlbums () {
		// Every image row becomes a candidate Album.
		isAlbumView = true;
		mAlbumsList = new ArrayList<Album> ();
		Cursor cursor = mView.getContext ().getContentResolver ()
				.query(Images.Media.EXTERNAL_CONTENT_URI, new String[] { Images.Media.DATA, Images.Media._ID,
						Images.ImageColumns.BUCKET_DISPLAY_NAME, Images.Media.BUCKET_ID }, null, null,
						Images.Media.DATE_MODIFIED + " DESC");
		// Duplicates are dropped by display name, not by bucket id. Two folders with the same name
		// therefore merge into the first one seen, which keeps that row's bucket id and uses that
		// row's image as its cover. Rows A/img3, B/img2, A/img1 give albums A (cover img3) and B.
		HashSet<String> albumSet = new HashSet<String>();
		if (cursor != null) {
			for (int i=0; i<cursor.getCount (); i++) {
				Album mAlbum = new Album ();
				cursor.moveToPosition (i);

				int imageUrlIndex = cursor.getColumnIndex (Images.Media.DATA);
				int bucketDisplayNameIndex = cursor.getColumnIndex (Images.ImageColumns.BUCKET_DISPLAY_NAME);
				int bucketIdIndex = cursor.getColumnIndex (Images.Media.BUCKET_ID);
				String name = cursor.getString (bucketDisplayNameIndex);
				mAlbum.setAlbumName (name);
				mAlbum.setImageUrl (cursor.getString (imageUrlIndex));
				mAlbum.bucketId = cursor.getString (bucketIdIndex);

				if (albumSet.add(name)) {
					mAlbumsList.add(mAlbum);
				}
			}
			cursor.close ();
		}

		// Chooses the default album and fills the grid before the constructor attaches any
		// adapters to the list.
		fillAlbumFirst ();
	}

	public void setVisibility (boolean isVisible) {
		if (isVisible) {
			mView.setVisibility (View.VISIBLE);
		} else {
			mView.setVisibility (View.GONE);
		}
	}

	/**
	 * Clears only the URL list and the bottom layout; selectedPaths is untouched, so the selection
	 * survives GalleryActivity.onResume.
	 */
	public void refresh () {
		if (mArrayUrl != null) mArrayUrl.clear ();
		if (mLinearBottom != null) mLinearBottom.removeAllViews ();

	}

	/**
	 * Limits and the reminder dialog are handled in SubAlbumAdapter.addElements; the grid click
	 * listener reports the count afterwards.
	 */
	private void addElements (String url) {

		mAdapter.addElements (url);
	}
	private void removeElements (int index) {


		mAdapter.remove(index);
		mAdapter.notifyDataSetChanged ();
		// Reports the size after removal so the toolbar counter drops at once.
		galleryActivity.onPhotoSelection (mAdapter.getCount ());

	}
	/**
	 * Grid of the current album's thumbnails. items and imageUrls are the same list, because
	 * fillGallery builds the adapter over imageUrls.
	 */
	private class GridAdapter extends BaseAdapter {

		ArrayList<String>	items;
		Context				context;
		LayoutInflater		inflater;
		/**
		 * Checked flags keyed by grid position; getCheckedItems returns, in order, the items whose
		 * position is set to true.
		 */
		SparseBooleanArray	checkedStates;
		CheckedChangeListener checkedListener = new CheckedChangeListener();

		GridAdapter (Context context, ArrayList<String> items) {
			this.context = context;
			inflater = LayoutInflater.from (this.context);
			checkedStates = new SparseBooleanArray ();
			this.items = new ArrayList<String> ();
			this.items = items;
		}

		public ArrayList<String> getCheckedItems () {
			ArrayList<String> mTempArry = new ArrayList<String> ();

			for (int i=0; i<items.size (); i++) {
				if (checkedStates.get (i)) {
					mTempArry.add (items.get (i));
				}
			}

			return mTempArry;
		}

		@Override
		public int getCount () {
			return imageUrls.size ();
		}

		@Override
		public Object getItem (int arg0) {
			return null;
		}

		@Override
		public long getItemId (int arg0) {
			return arg0;
		}

		@Override
		public View getView (final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = inflater.inflate (R.layout.grid_collage_row_multiphoto_item, null);
			}

			ImageView imageView = (ImageView) v.findViewById (R.id.imageView1);

			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
			imageLoader.displayImage("file://"+imageUrls.get (position), imageView, options, new GridImageLoadingListener ());
			return v;
		}

		class GridImageLoadingListener extends SimpleImageLoadingListener {

			@Override
			public void onLoadingComplete (String imageUri, View view, Bitmap loadedImage) {
				super.onLoadingComplete (imageUri, view, loadedImage);
			}
		}


		class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

			@Override
			public void onCheckedChanged (CompoundButton checkBox, boolean isChecked) {
				// Each checkbox must carry its Integer position as its tag, or this cast fails.
				checkedStates.put ((Integer) checkBox.getTag (), isChecked);
				int selectedCount = gridAdapter.getCheckedItems().size ();

			}
		}
	}

	class AlbumNameComparator implements Comparator<Album> {

		@Override
		public int compare (Album lhs, Album rhs) {
			String leftValue = lhs.getAlbumName ();
			String rightValue = rhs.getAlbumName ();

			// Case-insensitive ordering by album name; both names must be non-null.
			return leftValue.compareToIgnoreCase (rightValue);
		}

	}

	// Run this code if we need to scroll to a specific item in the ListView.
	class ScrollToSelectionRunnable implements Runnable {
		private final int		position;

		ScrollToSelectionRunnable (int position) {
			this.position = position;
		}

		@Override
		public void run () {
			// Runs through listView.post, so the scroll starts after the list has handled the
			// adapter change that was just requested.
			listView.smoothScrollToPosition (this.position);
		}
	}

	// Run this code if we need to scroll to a specific album in the ListView.
	class ScrollToAlbumRunnable implements Runnable {
		private final int		position;

		ScrollToAlbumRunnable (int position) {
			this.position = position;
		}

		@Override
		public void run () {
			listView.smoothScrollToPosition (this.position);
		}
	}

	/**
	 * Picks the default album. The first album named "camera", in any case, wins at once.
	 * Otherwise the album with the highest image count wins, and the strict > keeps the earlier
	 * album on ties. Counts 5, 9, 9 with no camera give position 1. Every album checked costs at
	 * least one MediaStore query.
	 */
	private void fillAlbumFirst () {
		int position = -1;
		if (mAlbumsList != null) {
			int maxCount = 0;
			for (int i=0; i<mAlbumsList.size (); i++) {
				if ("camera".equalsIgnoreCase (mAlbumsList.get (i).getAlbumName ())) {
					position = i;
					break;
				}
				if (getAlbumImageCount (mAlbumsList.get (i).bucketId) > maxCount) {
					maxCount = getAlbumImageCount (mAlbumsList.get (i).bucketId);
					position = i;
				}
			}
		}
		// If no album qualifies, position stays -1: nothing is marked selected and the grid keeps
		// its initial state.
		if (position != -1 && listView != null) {
			mAlbumsList.get (position).setSelected (true);
			fillGallery (mAlbumsList.get (position).bucketId);
			listView.post (new ScrollToAlbumRunnable (position));

		}
	}

	/**
	 * Counts rows in the bucket and returns -1 when the query yields no cursor. Zero-length files
	 * are counted here, so the number can exceed what fillGallery shows.
	 */
	private int getAlbumImageCount (String id) {

		Cursor cursor = mView.getContext ().getContentResolver ().query(Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { Images.Media.DATA, Images.Media._ID }, Images.Media.BUCKET_ID + "=?",
				new String[] { id }, Images.Media.DATE_MODIFIED + " DESC");
		if (cursor == null) {
			return -1;
		} else {
			int size = cursor.getCount ();
			cursor.close ();
			return size;
		}
	}

	private void refreshAlbumListSelection (int position) {
		if (mAlbumsList != null && mAlbumsList.size () > 0) {
			for (int i=0; i<mAlbumsList.size (); i++) {
				// All flags are cleared first so that only one album row is highlighted; position
				// must be a valid index into mAlbumsList.
				mAlbumsList.get (i).setSelected (false);
			}

			mAlbumsList.get (position).setSelected (true);
			if (albumAdapter != null) {
				albumAdapter.notifyDataSetChanged ();
				listView.post (new ScrollToSelectionRunnable (position));
			}
		}
	}

	class AlbumItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (isAlbumView) {
				refreshAlbumListSelection(position);
				fillGallery(mAlbumsList.get(position).bucketId);
				// This is set after notifyDataSetChanged has only requested a relayout, so the
				// redraw caused by the selection change keeps the existing covers.
				loadThumbnails = false;
			}
		}
	}

	class ListScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Any scroll state change turns cover loading back on for rows bound afterwards.
			loadThumbnails = true;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}
	}

	class GridItemClickListener implements AdapterView.OnItemClickListener {

		private final Context	context;

		GridItemClickListener (Context context) {
			this.context = context;
		}

		@Override
		public void onItemClick (AdapterView<?> arg0, View arg1, int position, long arg3) {

			GalleryActivity.count++;


			if (mAdapter.selectedPaths.size()<=17039368)
			{
				// The path comes from imageUrls at the tapped position, so the grid must still be
				// showing that list.
				String url=imageUrls.get(position);
				addElements (url);
				((GalleryActivity)context).onPhotoSelection (mAdapter.getCount ());

			}
			else {
				GalleryActivity.count=android.R.string.no;
				Toast.makeText(context, "Maximum 12 images only", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public class Album {

		/**
		 * Read directly by fillAlbumFirst and the click listener to query that album's images.
		 */
		String		bucketId;
		private String		albumName, imageUrl;
		private boolean	selected;

		void setAlbumName (String albumName) {
			this.albumName = albumName;
		}

		String getAlbumName () {
			return this.albumName;
		}

		void setImageUrl (String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getImageUrl () {
			return this.imageUrl;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}

	/**
	 * albums is the same list as mAlbumsList, so selection flags set through mAlbumsList show up
	 * here after notifyDataSetChanged.
	 */
	public class AlbumAdapter extends BaseAdapter {

		ArrayList<Album>	albums;

		Context				context;

		LayoutInflater		inflater;

		public AlbumAdapter (Context context, ArrayList<Album> mAlbums) {
			this.context = context;
			inflater = LayoutInflater.from (this.context);
			albums = new ArrayList<Album> ();
			this.albums = mAlbums;
		}

		@Override
		public int getCount () {
			return albums.size ();
		}

		@Override
		public Album getItem (int arg0) {
			return albums.get (arg0);
		}

		@Override
		public long getItemId (int arg0) {
			return arg0;
		}

		@Override
		public View getView (int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = inflater.inflate (R.layout.grid_collage_row_album_item, null);
				// Newly inflated rows have no cover yet, so loading is turned back on before the
				// check below.
				loadThumbnails = true;
			}

			ImageView imageView = (ImageView) view.findViewById (R.id.imageView1);
			ImageView mImageSelected=(ImageView)view.findViewById(R.id.select_one);
			TextView textView = (TextView) view.findViewById (R.id.albumName);

			// Both branches set the icon and background because rows are recycled, and a reused
			// row would otherwise keep another album's highlight.
			if (albums.get(position).isSelected()) {
				mImageSelected.setVisibility(View.VISIBLE);
				view.setBackgroundColor(Color.parseColor("#d9594c"));
			} else {
				mImageSelected.setVisibility(View.INVISIBLE);
				view.setBackgroundColor(Color.TRANSPARENT);
			}

			// Check if we should load thumbnails or not.
			if (loadThumbnails) {
				imageLoader.displayImage ("file://" + albums.get (position).imageUrl, imageView, options,
						new AlbumImageLoadingListener ());
			}

			textView.setText (albums.get (position).albumName);

			return view;
		}

		class AlbumImageLoadingListener extends SimpleImageLoadingListener {

			@Override
			public void onLoadingComplete (String imageUri, View view, Bitmap loadedImage) {
				super.onLoadingComplete (imageUri, view, loadedImage);
			}
		}

	}

	public void setMultiSelection (boolean isMultiSelection) {

	}

	/**
	 * Backs the bottom strip. selectedPaths is the list passed in, and the toolbar click and the
	 * grid listener also read it directly.
	 */
	public class SubAlbumAdapter extends BaseAdapter {

		ArrayList<String>	selectedPaths;

		Context				context;

		LayoutInflater		inflater;

		public SubAlbumAdapter (Context context, ArrayList<String> paths) {
			this.context = context;
			inflater = LayoutInflater.from (this.context);
			selectedPaths = new ArrayList<String> ();
			this.selectedPaths = paths;
		}

		/**
		 * On API 21 and above a path is added while fewer than 30 are selected, except at exactly
		 * 12, when the file_save dialog is shown and the path is added only if save is tapped. At
		 * 30 or more the tap is ignored with no message. Below API 21 the limit is
		 * mMaxPhotoSelection and a toast is shown. With 12 selected, a 13th tap opens the dialog:
		 * save makes 13, while cancel leaves 12, so the next tap opens the dialog again.
		 */
		private void addElements (final String url) {
			int currentapiVersion = Build.VERSION.SDK_INT;
			if (currentapiVersion >= 21){
				if (selectedPaths.size () < 30){

					if (selectedPaths.size ()==12)
					{
						LayoutInflater inflater = (LayoutInflater) context.getSystemService
								(Context.LAYOUT_INFLATER_SERVICE);
						final View view = inflater.inflate (R.layout.file_save, null);
						reminder_dialog.setContentView (view);
						reminder_dialog.getWindow ().setGravity (Gravity.CENTER);
						reminder_dialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
						reminder_dialog.setCancelable (true);
						reminder_dialog.show ();
						TextView save = (TextView) view.findViewById (R.id.save);

						save.setOnClickListener (new View.OnClickListener () {
							@Override
							public void onClick (View v) {

								// Adds the path captured when the dialog opened, then updates the
								// strip and the counter.
								selectedPaths.add (url);
								notifyDataSetChanged ();
								((GalleryActivity) context).onPhotoSelection (mAdapter.getCount ());
								reminder_dialog.cancel ();
							}
						});
						TextView cancel = (TextView) view.findViewById (R.id.cancel);
						cancel.setOnClickListener (new View.OnClickListener () {
							@Override
							public void onClick (View v) {
								reminder_dialog.cancel ();
							}
						});
						if (selectedPaths.size ()!=12) {
							Toast.makeText (context, "Maximum 30 photos can be selected.", Toast.LENGTH_SHORT).show ();
						}
					}
					// At size 12 nothing is added now; only the dialog's save button adds the
					// path.
					if (selectedPaths.size ()!=12) {
						selectedPaths.add (url);
						notifyDataSetChanged ();

					}


				}



			} else {

				if (selectedPaths.size () < mMaxPhotoSelection) {
					selectedPaths.add (url);
					notifyDataSetChanged ();
				} else {
					Toast.makeText (context, "Maximum " + mMaxPhotoSelection + " photos can be selected.",
							Toast.LENGTH_SHORT).show ();
				}
			}
		}

		private void remove (int index) {

			// Removes by index, so the caller's position must match the list's current order.
			selectedPaths.remove (index);
			notifyDataSetChanged ();
		}

		@Override
		public int getCount () {
			return selectedPaths.size ();
		}

		@Override
		public String getItem (int arg0) {
			return selectedPaths.get (arg0);
		}

		@Override
		public long getItemId (int arg0) {
			return arg0;
		}

		@Override
		public View getView (final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = inflater.inflate (R.layout.grid_collage_test_item_1, null);
			}

			ImageView imageView = (ImageView) view.findViewById (R.id.image);
			// The size is in raw pixels, and the layout params are RelativeLayout ones.
			imageView.setLayoutParams (new RelativeLayout.LayoutParams (150, 150));

			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
			imageLoader.displayImage ("file://" + selectedPaths.get (position), imageView, options,
					new SubAlbumImageLoadingListener ());
			// Each bind captures the current position, and every notifyDataSetChanged rebinds the
			// rows, which keeps positions aligned after a removal.
			view.setOnClickListener (new RemoveClickListener (position));

			return view;
		}

		class SubAlbumImageLoadingListener extends SimpleImageLoadingListener {

			@Override
			public void onLoadingComplete (String imageUri, View view, Bitmap loadedImage) {
				super.onLoadingComplete (imageUri, view, loadedImage);
			}
		}

		class RemoveClickListener implements View.OnClickListener {

			private final int	position;

			RemoveClickListener (int position) {
				this.position = position;
			}

			@Override
			public void onClick (View v) {
				// Goes through the outer removeElements so that the activity's counter is updated
				// too.
				removeElements (position);

			}
		}
	}
}
