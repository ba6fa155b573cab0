/*
 * Binds a conversation's DialogLine list to RecyclerView rows. Every line gets a row, but the rows
 * of lines not marked shown are set to GONE and zero height instead of being removed. Hidden lines
 * keep their positions in the list, and a position's parity picks its side, so each speaker stays
 * on the same side as more lines are revealed. Each bind attaches an AnswerClickListener2 that
 * holds this adapter and the holder, which is how a tap reaches the activity.
 */
package app.conversation;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;

import app.lesson2.AnswerClickListener2;
import dialog.DialogLine;

/**
 * The lines of one conversation, in the learning language, the two speakers on alternate sides.
 * Only the lines marked shown are listed; a tap on a line speaks it.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.LineHolder> {
    public final DailyConversationInDetailActivity activity;
    public final ArrayList<DialogLine> lines;

    public ConversationAdapter(DailyConversationInDetailActivity activity, ArrayList<DialogLine> lines) {
        this.activity = activity;
        this.lines = lines;
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        DialogLine line = lines.get(position);
        // Holders are recycled, so both visibility and height are set on every bind. Otherwise a
        // holder that last showed a hidden line would stay collapsed.
        holder.itemView.setVisibility(line.shown ? View.VISIBLE : View.GONE);
        holder.itemView.getLayoutParams().height = line.shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        // textRes is a string resource id, resolved through the activity's appContext and not
        // through the list's own context.
        holder.lineText.setText(activity.appContext.getString(line.textRes));
        holder.lineText.setGravity(position % 2 == 0 ? Gravity.START : Gravity.END);
        holder.itemView.setOnClickListener(new AnswerClickListener2(this, holder));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    public static class LineHolder extends RecyclerView.ViewHolder {
        public final TextView lineText;

        public LineHolder(View view) {
            super(view);
            lineText = view.findViewById(R.id.conversation_line_text);
        }
    }
}
