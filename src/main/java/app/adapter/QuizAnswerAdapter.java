/*
 * Shows quiz answer slots in a RecyclerView, blanking some slots when constructed and coloring
 * them once the quiz is answered. The constructor reads a stored interval, flips it for the next
 * quiz, and replaces every slot whose index is a multiple of it with an empty AnswerItem.
 * onBindViewHolder writes each slot's text and, after answered becomes true, tints it by comparing
 * it with correctAnswers at the same position.
 */
package app.adapter;

import app.lesson.ViewInflater;
import app.model.AnswerItem;
import app.prefs.AppPreferences;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;
import java.util.Objects;

public class QuizAnswerAdapter extends RecyclerView.Adapter {
    public final ArrayList<AnswerItem> answers;

    /**
     * Indexed by list position, so it needs at least as many entries as answers once answered is
     * true.
     */
    public final String[] correctAnswers;
    /**
     * Until this is true, bind leaves the background tint untouched.
     */
    public boolean answered = false;

    public QuizAnswerAdapter(Activity mActivity, ArrayList<AnswerItem> answers, String[] correctAnswers) {
        this.answers = answers;
        AppPreferences appPrefs = AppPreferences.getInstance(mActivity);
        this.correctAnswers = correctAnswers;
        // Fails fast if getInstance returned null, before the static preferences are read.
        Objects.requireNonNull(appPrefs);
        // The blanking interval alternates between 2 and 3 on each new quiz
        final int mAnswerValue = AppPreferences.preferences.getInt("mAnswerValue", 2);
        // The opposite value is stored immediately, so the next adapter built uses the other
        // interval.
        AppPreferences.preferences.edit().putInt("mAnswerValue", mAnswerValue == 2 ? 3 : 2).apply();
        for (int i = 0; i < answers.size(); i++) {
            // Index 0 is always blanked; with 5 answers, interval 2 blanks 0, 2 and 4, and
            // interval 3 blanks 0 and 3. The caller's list is changed in place.
            if (i % mAnswerValue == 0) {
                AnswerItem item = new AnswerItem();
                item.text = "";
                answers.set(i, item);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnswerHolder answerHolder = (AnswerHolder) holder;
        AnswerItem item = answers.get(position);
        answerHolder.text.setText(item.text);
        // Slots whose index is -1 are never tinted, whatever their text.
        if (answered && item.index != -1) {
            // A slot counts as right only on exact string equality with the expected text for its
            // position.
            if (item.text.equals(correctAnswers[position])) {
                answerHolder.text.setBackgroundTintList(ContextCompat.getColorStateList(answerHolder.itemView.getContext(), R.color.right_ans_color));
            } else {
                answerHolder.text.setBackgroundTintList(ContextCompat.getColorStateList(answerHolder.itemView.getContext(), R.color.wrong_ans_color));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerHolder(ViewInflater.inflate2(parent, R.layout.single_custom_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }


    public static class AnswerHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView text;

        public AnswerHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text_single_item);
        }
    }

}
