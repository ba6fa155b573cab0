package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;
import java.util.Collections;

import app.base.BaseActivity;
import app.lesson.LanguageDialogScreen;

/**
 * Lesson 14's sortable list: the six source words, dragged (SwipeCallback) into the order of the
 * translations beside them. After every move the lesson's answer rows are graded again: row i is
 * right when the word now at i translates to the option shown at i.
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceHolder> {
    public final ArrayList<String> words;
    public final BaseActivity activity;
    public final LanguageDialogScreen fragment;

    public ChoiceAdapter(ArrayList<String> words, BaseActivity activity, LanguageDialogScreen fragment) {
        this.words = words;
        this.activity = activity;
        this.fragment = fragment;
        gradeAnswers();
    }

    public static class ChoiceHolder extends RecyclerView.ViewHolder {
        public final TextView wordText;

        public ChoiceHolder(View view) {
            super(view);
            wordText = view.findViewById(R.id.lesson14_txt_id);
        }
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceHolder(LayoutInflater.from(activity).inflate(R.layout.lesson14_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position) {
        holder.wordText.setText(words.get(position));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /** Moves the word at from one step to to, keeping each word with its translation. */
    public void moveItem(int from, int to) {
        Collections.swap(words, from, to);
        Collections.swap(fragment.wordTranslations, from, to);
        notifyItemMoved(from, to);
        gradeAnswers();
    }

    /** Rebuilds the "word@@option" rows, their right/wrong flags and the right and wrong counts. */
    public void gradeAnswers() {
        fragment.answers.clear();
        fragment.lastPosition = 0;
        fragment.currentPosition = 0;
        for (int i = 0; i < words.size(); i++) {
            boolean right = fragment.wordTranslations.get(i).equals(fragment.options.get(i));
            fragment.answerCorrect[i] = right;
            fragment.answers.add(words.get(i) + "@@" + fragment.options.get(i));
            if (right) {
                fragment.lastPosition++;
            } else {
                fragment.currentPosition++;
            }
        }
    }
}
