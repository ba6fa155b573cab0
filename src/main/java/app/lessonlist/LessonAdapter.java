/*
 * Fills the home screen's lesson list from a list of names, numbering the rows from 1. Each holder
 * gets a MultiClickListener once, in its constructor. The listener is handed the holder, and
 * through the holder's lessonAdapter field it can reach the prefs and context kept here.
 */
package app.lessonlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.List;

import app.lesson.MultiClickListener;
import app.prefs.AppPreferences;

/** The lessons list of the home screen: one row per lesson, a tap opens that lesson. */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {
    public final AppPreferences prefs;
    public final Context context;
    public final List<String> names;

    public LessonAdapter(AppPreferences prefs, Context context, List<String> names) {
        this.prefs = prefs;
        this.context = context;
        this.names = names;
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        // Positions start at 0, so the first row shows "1".
        holder.numberText.setText(String.valueOf(position + 1));
        holder.nameText.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class LessonViewHolder extends RecyclerView.ViewHolder {
        /**
         * An inner, non-static class, so each holder can expose the adapter that created it.
         */
        public final LessonAdapter lessonAdapter = LessonAdapter.this;
        public final AppCompatTextView numberText;
        public final AppCompatTextView nameText;

        public LessonViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.lesson_number_text);
            nameText = view.findViewById(R.id.lesson_name_text);
            // Set once per holder, not on each bind. Because one holder shows different rows over
            // time, the listener gets the holder rather than a fixed position.
            view.setOnClickListener(new MultiClickListener(this));
        }
    }
}
