/*
 * A HorizontalScrollView whose single child is a LinearLayout row holding one view per adapter
 * item. setAdapter registers a DataSetObserver and fills the row. Every change or invalidation
 * empties the row and asks the adapter for all of its views again.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;

/**
 * A horizontal list: one row of the adapter's views that is rebuilt whenever the adapter's data
 * changes. The row is the view R.id.linearBottom.
 */
public class HListView extends HorizontalScrollView {

    /**
     * The scroll view's only child, created and added in the constructor.
     */
    private final LinearLayout row;
    private ListAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setId(R.id.linearBottom);
        addView(row);
    }

    /**
     * The adapter must not be null; the observer is registered before the first fill so that later
     * changes rebuild the row.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillRow();
    }

    /** There are no header views, so there is no divider to show after them. */
    public void setHeaderDividersEnabled(boolean headerDividersEnabled) {
    }

    /** There are no footer views, so there is no divider to show before them. */
    public void setFooterDividersEnabled(boolean footerDividersEnabled) {
    }

    private void fillRow() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so every rebuild creates fresh views; an empty adapter
            // leaves the row empty.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
