/*
 * Fills the word screen's list each time the observed LiveData publishes a word list. onChanged
 * wraps the list in a new LearningWordsAdapter and stores it on the activity. It then gives
 * wordsRecyclerView a vertical layout manager and that adapter, so the activity must have assigned
 * wordsRecyclerView before any value is delivered.
 */
package callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;

import java.util.List;

import adapter.LearningWordsAdapter;
import model.WordItem;

/** Shows each new word list of the word screen in its list, with a fresh adapter. */
public final class QuizTextFormatter implements Observer<List<WordItem>> {
    public final LessonLearningWordsActivity activity;

    public QuizTextFormatter(LessonLearningWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<WordItem> words) {
        // Each publication replaces the adapter, so the list shows only the newest words.
        activity.learningWordsAdapter = new LearningWordsAdapter(activity, words);
        activity.wordsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.wordsRecyclerView.setAdapter(activity.learningWordsAdapter);
    }
}
