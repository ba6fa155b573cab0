/*
 * Keeps the chat's messages in one list. The whole list is written to shared preferences after
 * each addition, and History.load reads it back, replacing the list and redrawing every row. A
 * message's type picks its bubble: 0 goes in the user's text view, any other value in the reply's.
 * Each message is stored as its text and type in a JSON array string under one key, so a later
 * load rebuilds the same order.
 */
package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;
import com.easy.learn.languages.translate.language.learning.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.lesson.OptionClickListener;
import models.ChatMessage;

/**
 * The AI chat's messages: the user's on the right, the replies on the left. A tap on a message
 * speaks it. The messages are kept in the chat's preferences, so a new visit shows them again.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageHolder> {
    public final Context context;
    public final List<ChatMessage> items = new ArrayList<>();
    public final History history = new History();

    public ChatAdapter(AIChatActivity activity) {
        this.context = activity;
    }

    /**
     * The full list is saved before the view is told, and save rewrites every message each time.
     * The reported position is the new last index, so a third message is reported at 2.
     */
    public void addMessage(ChatMessage message) {
        items.add(message);
        history.save();
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        ChatMessage message = items.get(position);
        // Any type other than 0 counts as a reply, not only one value. Both views are set on every
        // bind because holders are recycled; without the GONE, a bubble from the holder's earlier
        // message would stay visible.
        boolean mine = message.type == 0;
        holder.userText.setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.botText.setVisibility(mine ? View.GONE : View.VISIBLE);
        (mine ? holder.userText : holder.botText).setText(message.text);
        // The listener gets the adapter and the bound position, and a new one replaces the old on
        // every bind.
        holder.itemView.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView userText;
        public final TextView botText;

        public MessageHolder(View view) {
            super(view);
            userText = view.findViewById(R.id.chat_user_text);
            botText = view.findViewById(R.id.chat_bot_text);
        }
    }

    /** The stored messages, as a JSON list in the AI_CHAT preferences. */
    public class History {
        public static final String KEY = "chatHistory";

        public SharedPreferences store() {
            return context.getSharedPreferences("AI_CHAT", Context.MODE_PRIVATE);
        }

        /**
         * Clearing first makes a load replace the list rather than append to it. A missing key
         * reads as "[]" and gives an empty chat. If an entry lacks "text" or "type", the loop
         * stops there, keeps the messages read before it, and still refreshes the view.
         */
        public void load() {
            items.clear();
            try {
                JSONArray saved = new JSONArray(store().getString(KEY, "[]"));
                for (int i = 0; i < saved.length(); i++) {
                    JSONObject message = saved.getJSONObject(i);
                    items.add(new ChatMessage(message.getString("text"), message.getInt("type")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        /**
         * Builds the array from the current list in order. apply updates the stored value in
         * memory at once and writes it to disk in the background, without reporting a result.
         */
        public void save() {
            JSONArray saved = new JSONArray();
            try {
                for (ChatMessage message : items) {
                    saved.put(new JSONObject().put("text", message.text).put("type", message.type));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            store().edit().putString(KEY, saved.toString()).apply();
        }
    }
}
