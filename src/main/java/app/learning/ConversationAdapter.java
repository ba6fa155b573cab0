/*
 * Shows conversation topics as rows of text and image and attaches a click listener carrying each
 * row's position. Text and image come from resource ids stored in each entry.
 */
package app.learning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.R;

import app.lesson.OptionClickListener;
import app.lesson.ViewInflater;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final List<ConversationEntry> items;
  public final Context context;

  public ConversationAdapter(Context context, List<ConversationEntry> items) {
    this.context = context;
    this.items = items;
  }

  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType) {
    return new ConversationViewHolder(
        ViewInflater.inflate2(
            parent,
            R.layout.conversation_item, parent, false));
  }

  /**
   * The lint warning is suppressed because the position is kept inside the click listener; if rows
   * move without a rebind, the listener still holds the old position.
   */
  public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    ConversationEntry item = items.get(position);
    // The cast holds because onCreateViewHolder creates only ConversationViewHolder.
    ConversationViewHolder h = (ConversationViewHolder) holder;

    // setText with an int resolves it as a string resource id.
    h.text.setText(item.textRes);
    h.image.setImageResource(item.imageRes);

    h.itemView.setOnClickListener(new OptionClickListener(this, position));
  }

  public int getItemCount() {
    return items.size();
  }

  public static class ConversationViewHolder
      extends RecyclerView.ViewHolder {
    public TextView text;
    public ImageView image;

    public ConversationViewHolder(View itemView) {
      super(itemView);
      text = itemView.findViewById(R.id.conversation_text);
      image = itemView.findViewById(R.id.conversation_image);
    }
  }
}
