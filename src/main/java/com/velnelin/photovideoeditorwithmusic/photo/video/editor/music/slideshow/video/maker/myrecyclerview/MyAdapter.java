/*
 * Binds an array of drawable resource ids to image tiles, loads each through Glide, and enlarges
 * the tile at lastclicked to mark the selection. A tap records that tile's position as the new
 * selection and reports it to the hosting Context through the onAdapterClicked method chosen by
 * the adapter's FrameType. It then rebinds every tile, so only the new selection stays enlarged.
 * The Context must implement onAdapterClicked whenever the type is BACKGROUNDS, OVERLAYS or
 * FRAMES, because the click handler casts it.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.myrecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;
import com.bumptech.glide.Glide;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    /**
     * Hosting Context, used to inflate and load images and also as the target of click callbacks.
     */
    private Context listener;
    private LayoutInflater inflater;
    private Temp_values.FrameType type;
    private int lastclicked = 0;
    private String text_name[];
    private int icons[];

    public MyAdapter(Context context, int[] icons, Temp_values.FrameType type, int lastclicked) {

        this.icons = icons;
        init(context, type);
        // Must come after init, which resets lastclicked to 0; swapping the two lines would drop
        // the caller's initial selection.
        this.lastclicked = lastclicked;
    }

    public MyAdapter(Context context, int[] icons, Temp_values.FrameType type) {

        this.icons = icons;
        init(context, type);
    }

    private void init(Context context, Temp_values.FrameType type) {

        this.type = type;
        listener = context;
        inflater = LayoutInflater.from(context);

        lastclicked = 0;
    }

    public void setPosition(int position) {

        lastclicked = position;

        notifyDataSetChanged();
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.recycle_layout, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Both branches set the scale because holders are recycled; otherwise a holder that once
        // showed the selection would stay at 1.1 when reused for another position.
        if (lastclicked == position) {

            holder.iv.setScaleX(1.1f);
            holder.iv.setScaleY(1.1f);
        } else {

            holder.iv.setScaleX(1.0f);
            holder.iv.setScaleY(1.0f);
        }

        // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image loads.
        Glide.with(listener).load(icons[position]).thumbnail(0.1f).into(holder.iv);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position was captured when this holder was bound; the notifyDataSetChanged below
                // rebinds every holder, which refreshes the captured positions.
                lastclicked = position;

                switch (MyAdapter.this.type) {

                    case BACKGROUNDS:

                        ((onAdapterClicked) listener).onBackgroundsClicked(position);
                        break;

                    case OVERLAYS:

                        ((onAdapterClicked) listener).onOverlaysClicked(position);
                        break;

                    case FRAMES:

                        ((onAdapterClicked) listener).onFramesClicked(position);
                        break;

                    default:
                        break;
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override

    public int getItemCount() {

        return icons.length;
    }

    public interface onAdapterClicked {

        void onBackgroundsClicked(int position);

        void onOverlaysClicked(int position);

        void onFramesClicked(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;

        MyViewHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.effect);

            iv.setPadding(10, 10, 10, 10);
        }
    }
}
