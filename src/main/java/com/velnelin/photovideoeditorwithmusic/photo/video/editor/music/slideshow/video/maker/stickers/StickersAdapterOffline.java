/*
 * Shows one sticker_item per entry of the stickers array, each image set from the drawable id at
 * the same index. A click on an image passes its adapter position, which is also the array index,
 * to the context through onStickerClickedoffline.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.stickers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;

public class StickersAdapterOffline extends RecyclerView.Adapter<StickersAdapterOffline.MyViewHolder> {

    /**
     * Holds the context given to the constructor; it is cast to the click interface only when an
     * image is clicked.
     */
    private Context listener;
    private LayoutInflater inflater;
    private int stickers[];

    public StickersAdapterOffline(Context sticker_selection, int[] stickers) {

        this.stickers = stickers;
        listener = sticker_selection;
        inflater = LayoutInflater.from(sticker_selection);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(inflater.inflate(R.layout.sticker_item, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.iv.setImageResource(stickers[position]);

        // The context must implement onStickerClickedoffline, or the cast throws.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((onStickerClickedoffline) listener).onStickerClickedoffline(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // The row count is the array length, so every position in onBindViewHolder is a valid
        // index.
        return stickers.length;
    }

    public interface onStickerClickedoffline {

        void onStickerClickedoffline(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;

        MyViewHolder(View itemView) {
            super(itemView);

            // The click listener is set on this image, not on the whole row.
            iv = (ImageView) itemView.findViewById(R.id.sticker);
        }
    }
}
