/*
 * Lists strings as text tiles, drawing the tile at position i in the font file assets_path[i] and
 * giving the tile at lastclicked a red background. A tap stores the new selection, calls
 * onTextClicked on the hosting Context when the type is TEXTS, and rebinds all tiles so the
 * highlight moves. Fonts are picked by position, so the text array must hold no more than 21
 * entries, one per font path, or binding throws ArrayIndexOutOfBoundsException.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.myrecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.R;

public class TextAdapter_recycleview extends RecyclerView.Adapter<TextAdapter_recycleview.MyViewHolder> {

    private Context listener;
    private LayoutInflater inflater;
    private Temp_values.FrameType type;
    private int lastclicked = 0;
    private Typeface mFont;
    /**
     * Font asset paths in display order; index 0 uses fn20 and the last index uses fn0, so a
     * tile's font follows its position, not the number in the file name.
     */
    private String assets_path[] = {
            "fonts/fn20.ttf", "fonts/fn1.ttf", "fonts/fn2.ttf", "fonts/fn3.ttf", "fonts/fn4.ttf", "fonts/fn5.ttf", "fonts/fn6.ttf",
            "fonts/fn7.ttf", "fonts/fn8.ttf", "fonts/fn9.ttf", "fonts/fn10.ttf", "fonts/fn11.ttf", "fonts/fn12.ttf",
            "fonts/fn13.ttf", "fonts/fn14.ttf", "fonts/fn15.ttf", "fonts/fn16.ttf", "fonts/fn17.ttf", "fonts/fn18.ttf",
            "fonts/fn19.ttf", "fonts/fn0.ttf"
    };
    private String text[];

    public TextAdapter_recycleview(Context context, String[] text, Temp_values.FrameType type, int lastclicked) {

        this.text = text;
        init(context, type);
        // Set after init, since init resets lastclicked to 0.
        this.lastclicked = lastclicked;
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
        View view = inflater.inflate(R.layout.recycle_layout_text, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A new Typeface is created from assets on every bind; mFont only keeps the last one
        // created.
        mFont = Typeface.createFromAsset(listener.getAssets(), assets_path[position]);
        holder.textView.setTypeface(mFont);

        // Both branches set a background, so a recycled holder drops the red highlight of its
        // previous position.
        if (lastclicked == position) {

            holder.textView.setBackgroundResource(R.drawable.background_button_red);
        } else {

            holder.textView.setBackgroundResource(R.drawable.background_button);
        }

        // Both cases set the same text, so the type does not change what is shown.
        switch (type) {

            case TEXTS:

                holder.textView.setText(text[position]);
                break;

            default:

                holder.textView.setText(text[position]);
                break;
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lastclicked = position;

                // Only TEXTS reports the click; for any other type the selection still moves, but
                // the Context is not told.
                switch (TextAdapter_recycleview.this.type) {

                    case TEXTS:

                        ((onRecyclerViewClicked) listener).onTextClicked(position);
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

        return text.length;
    }

    public interface onRecyclerViewClicked {

        void onTextClicked(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        MyViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.effect_text);
            // The first bind replaces this background with one of the two button drawables.
            textView.setBackgroundResource(R.drawable.custom_bg);
        }
    }
}
