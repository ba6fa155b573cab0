package app.lesson;

import app.callbacks.PreferenceWriter;
import app.prefs.AppPreferences;
import tutorial.LessonCallback;

import java.util.Objects;

/**
 * Tutorial callback that sets the "setFirstLesson16" preference to false
 * once the tutorial finishes, so it is not shown again.
 */
public class FirstLessonCallback2 implements LessonCallback {

    public final LessonSixteenFragment fragment;

    public FirstLessonCallback2(LessonSixteenFragment lessonSixteenFragment) {
        this.fragment = lessonSixteenFragment;
    }

    @Override
    public void onEnded() {
        // If appSettings is null this throws and the flag stays set. The write itself goes to the
        // static AppPreferences.preferences.
        Objects.requireNonNull(this.fragment.appSettings);
        PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson16", false);
    }

    /**
     * Cancelling leaves "setFirstLesson16" unchanged.
     */
    @Override
    public void onStarted() {
    }
}
