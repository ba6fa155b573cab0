/*
 * Tutorial callback for the learning-words screen that shows a toast when the spotlight starts
 * and, when it ends, stores false under getIsFirstTimeLearningWords in the app preferences.
 */
package app.lesson2;

import android.widget.Toast;

import app.callbacks.PreferenceWriter;
import tutorial.LessonCallback;
import app.prefs.AppPreferences;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;

public class SpotlightListener implements LessonCallback {
    public final LessonLearningWordsActivity activity;

    public SpotlightListener(LessonLearningWordsActivity lessonLearningWordsActivity) {
        this.activity = lessonLearningWordsActivity;
    }

    @Override
    public void onStarted() {
        // A short toast confirms the start, using the activity as its context.
        Toast.makeText(this.activity, "spotlight is started", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEnded() {
        // The flag is written only in onEnded, so it stays unchanged if the spotlight starts but
        // never ends.
        PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "getIsFirstTimeLearningWords", false);
    }
}
