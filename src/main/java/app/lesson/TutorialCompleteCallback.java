/*
 * Tutorial listener for lesson 12: when the overlay starts it writes false to the
 * "setFirstLesson12" preference, and it does nothing on end.
 */
package app.lesson;

import java.util.Objects;

import app.callbacks.PreferenceWriter;
import app.prefs.AppPreferences;
import tutorial.LessonCallback;

public class TutorialCompleteCallback implements LessonCallback {

    public final LessonTwelveFragment fragment;

    public TutorialCompleteCallback(LessonTwelveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStarted() {
        // Throws NullPointerException before the write if the fragment's `appSettings` is null;
        // the write itself uses `AppPreferences.preferences`.
        Objects.requireNonNull(fragment.appSettings);
        PreferenceWriter.setBooleanPreference(
                AppPreferences.preferences,
                "setFirstLesson12",
                false
        );
    }

    @Override
    public void onEnded() {
    }
}
