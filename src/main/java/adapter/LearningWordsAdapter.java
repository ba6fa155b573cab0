/*
 * Builds one row per WordItem by resolving the same string resource twice: once through a context
 * set to the target language and once through one set to the source language, so a single resource
 * id yields both the word and its meaning. The two contexts are made once in the constructor from
 * the saved language indexes, and every bind reuses them. A tap on the speaker passes the shown
 * target-language text and the target language's code to SpeechHelper.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.List;

import app.config.AdUnits;
import app.model.LanguageInfo;
import app.speech.SpeechHelper;
import model.WordItem;

/**
 * The rows of a lesson's word list: each word in the language being learned, its meaning in the
 * user's language, and a speaker that says the word.
 */
public class LearningWordsAdapter extends RecyclerView.Adapter<LearningWordsAdapter.WordHolder> {
    public final LessonLearningWordsActivity activity;
    public final List<WordItem> words;
    public final LanguageInfo targetLanguage;
    public final Context sourceContext, targetContext;

    public LearningWordsAdapter(LessonLearningWordsActivity activity, List<WordItem> words) {
        this.activity = activity;
        this.words = words;
        // Both preference indexes must be valid positions in AdUnits.languages, or get throws.
        // They are read only here into final fields, so a language change takes effect only in a
        // new adapter.
        LanguageInfo sourceLanguage = AdUnits.languages.get(activity.preferences.getSourceLanguageIndex());
        targetLanguage = AdUnits.languages.get(activity.preferences.getTargetLanguageIndex());
        sourceContext = AdUnits.getLocalizedContext(activity, sourceLanguage.code);
        targetContext = AdUnits.getLocalizedContext(activity, targetLanguage.code);
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.learning_words_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        // Each bind sets a fresh click listener that captures this row's word, so a recycled
        // holder speaks the word it now shows, not the one it first showed.
        String word = targetContext.getString(words.get(position).stringRes);
        holder.wordText.setText(word);
        holder.meaningText.setText(sourceContext.getString(words.get(position).stringRes));
        holder.speakIcon.setOnClickListener(v -> SpeechHelper.speakText(activity, word, targetLanguage.code));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public static class WordHolder extends RecyclerView.ViewHolder {
        public final TextView wordText, meaningText;
        public final ImageView speakIcon;

        public WordHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.learning_word_text);
            meaningText = itemView.findViewById(R.id.learning_word_meaning);
            speakIcon = itemView.findViewById(R.id.learning_word_speak);
        }
    }
}
