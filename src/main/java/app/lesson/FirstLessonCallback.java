/*
 * Lesson callback that stores false under the preference key setFirstLesson7 when the lesson ends;
 * starting does nothing.
 */
package app.lesson;

import app.callbacks.PreferenceWriter;
import tutorial.LessonCallback;
import app.prefs.AppPreferences;

public class FirstLessonCallback implements LessonCallback {

    public final QuizLessonFragment fragment;

    @Override
    public void onEnded() {
        // Written through PreferenceWriter into the shared AppPreferences.preferences store.
        PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson7", false);
    }

    @Override
    public void onStarted() {

    }


    public FirstLessonCallback(QuizLessonFragment fragment) {
        this.fragment = fragment;
    }
}
