/*
 * Lists the text of each TextItem in rows inflated from single_custom_list, one TextListHolder per
 * row. onBindViewHolder only sets the row's text. Each holder attaches a MultiClickListener built
 * from itself and exposes this adapter through its textListAdapter field, so click handling can
 * reach the adapter from the holder alone.
 */
package app.adapter;

import app.lesson.MultiClickListener;
import app.lesson.ViewInflater;
import app.model.TextItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;

public class TextListAdapter extends RecyclerView.Adapter {
    public final ArrayList<TextItem> items;
    public final ItemListener parentAdapter;

    public TextListAdapter(ArrayList<TextItem> items, ItemListener listener) {
        this.items = items;
        this.parentAdapter = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.single_custom_list, parent, false);
        return new TextListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TextListHolder instances.
        TextListHolder textHolder = (TextListHolder) holder;
        textHolder.text.setText(items.get(position).text);
    }

    /**
     * Declares no methods, so any implementing object can be passed as the listener.
     */
    public interface ItemListener {
    }

    public class TextListHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView text;
        public final TextListAdapter textListAdapter = TextListAdapter.this;

        public TextListHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text_single_item);
            view.setOnClickListener(new MultiClickListener(this));
        }
    }

}
