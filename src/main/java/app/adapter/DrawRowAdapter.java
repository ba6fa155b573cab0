/*
 * Binds a list of DrawItem entries to rows inflated from custom_draw_row_item in a RecyclerView.
 * onCreateViewHolder builds a DrawRowHolder, which looks up its child views and attaches a click
 * listener. onBindViewHolder then picks one of two looks per item: a name over a background when
 * the item has no image resource, or a tinted image with a caption otherwise. Items marked not
 * visible keep their position but collapse their container.
 */
package app.adapter;

import app.lesson.ActionClickListener2;
import app.main.ItemClickListener;
import model.DrawItem;
import app.prefs.AppPreferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;

public class DrawRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<DrawItem> items;
    public final ItemClickListener listener;
    /**
     * Read on every bind, so the image tint follows the current dark-mode setting rather than the
     * one at construction.
     */
    public AppPreferences prefs;

    public DrawRowAdapter(Context context, ArrayList<DrawItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        prefs = AppPreferences.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_draw_row_item, parent, false);
        return new DrawRowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DrawRowHolder instances.
        DrawRowHolder rowHolder = (DrawRowHolder) holder;
        DrawItem item = items.get(position);
        // Hidden items are still counted by getItemCount; only their container collapses, so
        // adapter positions stay aligned with the list.
        if (item.visible) {
            rowHolder.container.setVisibility(View.VISIBLE);

            // Items without an image show only their name
            if (item.imageResource == 0) {
                rowHolder.name.setText(item.text);
                // Both branches set the visibility of the background, image and caption, because a
                // recycled holder may still carry the other branch's state.
                rowHolder.background.setVisibility(View.VISIBLE);
                rowHolder.image.setVisibility(View.GONE);
                rowHolder.text.setVisibility(View.GONE);
            } else {
                // White is used in dark mode and transprant otherwise; the filter is reapplied on
                // every image bind so a recycled view never keeps the previous mode's color.
                if (prefs.isDarkMode())
                    rowHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.white));
                else
                    rowHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.transprant));

                rowHolder.image.setVisibility(View.VISIBLE);
                rowHolder.text.setVisibility(View.VISIBLE);
                rowHolder.background.setVisibility(View.GONE);

                rowHolder.image.setImageResource(item.imageResource);
                rowHolder.text.setText(item.text);
            }
        } else {
            // Child views keep their last text and visibility here; they are all reset when the
            // item is bound as visible again.
            rowHolder.container.setVisibility(View.GONE);
        }
    }


    public class DrawRowHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder, such as the listener built in the constructor, a
         * reference back to this adapter.
         */
        public final DrawRowAdapter adapter = DrawRowAdapter.this;
        public final AppCompatImageView image;
        public final LinearLayoutCompat background;
        public final AppCompatTextView text;
        public final AppCompatTextView name;
        public final ConstraintLayout container;
        public DrawRowHolder(View view) {
            super(view);
            container = view.findViewById(R.id.cv_constraint);
            background = view.findViewById(R.id.bg_lineraLayout);
            image = view.findViewById(R.id.img);
            text = view.findViewById(R.id.txt);
            name = view.findViewById(R.id.name_tv);
            // Each inflated row gets its own listener, built from this holder rather than from an
            // item.
            view.setOnClickListener(new ActionClickListener2(this));
        }
    }

}
