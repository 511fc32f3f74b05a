/*
 * Shows a mixed list of sticker rows and ad rows. items decides each row's type, and positions
 * gives, row by row, the sticker index used for the image and reported on click. So the index
 * reported is not the adapter position: with one ad row before it, row 3 may show and report
 * sticker 2. Ad rows wrap an empty FrameLayout that is filled on every bind, either with a fresh
 * headline row for a native ad or with the shared view from StartActivity_main.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Stickers with ad rows between them. items holds a sticker's Integer index or an ad (a
 * UnifiedNativeAd, or the home screen's ad view); positions holds the sticker index of each row.
 */
public class StickersAdapterOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view types that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int STICKER_VIEW_TYPE = 0;
    private static final int AD_VIEW_TYPE = 1;

    private Context listener;
    private LayoutInflater inflater;
    private List<Object> items;
    /**
     * Parallel to items and at least as long; only read at sticker rows.
     */
    private List<Object> positions;
    private int stickers[];

    public StickersAdapterOnline(Context sticker_selection, List<Object> items, List<Object> positions, int[] stickers) {

        this.items = items;
        this.positions = positions;
        this.stickers = stickers;
        listener = sticker_selection;
        inflater = LayoutInflater.from(sticker_selection);
    }

    @Override
    public int getItemViewType(int position) {

        // Any Integer is a sticker row; anything else is an ad row.
        return items.get(position) instanceof Integer ? STICKER_VIEW_TYPE : AD_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == STICKER_VIEW_TYPE) {

            return new StickerViewHolder(inflater.inflate(R.layout.sticker_item, null));
        }
        // An empty container; the ad is placed in it at bind time, since a recycled holder can
        // carry another ad.
        return new AdViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof StickerViewHolder) {

            // The sticker index comes from positions, not from the adapter position.
            final int index = (Integer) positions.get(position);
            ImageView iv = ((StickerViewHolder) holder).iv;
            iv.setImageResource(stickers[index]);

            // The context must implement onStickerClickedonline, or the cast throws.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((onStickerClickedonline) listener).onStickerClickedonline(index);
                }
            });
            return;
        }

        FrameLayout container = (FrameLayout) holder.itemView;
        // A recycled ad row may still hold the previous ad.
        container.removeAllViews();
        Object ad = items.get(position);
        View adView;
        if (ad instanceof UnifiedNativeAd) {

            // A new headline row is inflated for each bind of a native ad.
            TextView headline = (TextView) inflater.inflate(R.layout.native_ad_row, container, false);
            headline.setText(((UnifiedNativeAd) ad).getHeadline());
            adView = headline;
        } else {

            // The home screen's one ad view fills every ad row, so it moves to the row bound last.
            adView = (View) ad;
            // A view can have only one parent and addView throws otherwise, so it is first taken
            // out of wherever it sits, the home screen's ad container included.
            if (adView.getParent() != null) {

                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        container.addView(adView);
    }

    @Override
    public int getItemCount() {

        // Counts items; positions must be at least this long.
        return items.size();
    }

    public interface onStickerClickedonline {

        void onStickerClickedonline(int position);
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;

        StickerViewHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.sticker);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
