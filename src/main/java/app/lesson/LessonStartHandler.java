/*
 * When a lesson starts, writes false under the key setFirstLesson10 in the shared app preferences;
 * when it ends, nothing happens.
 */
package app.lesson;

import app.callbacks.PreferenceWriter;
import app.prefs.AppPreferences;
import tutorial.LessonCallback;
import java.util.Objects;

public class LessonStartHandler implements LessonCallback {
    public final LessonTenFragment owner;

    public LessonStartHandler(LessonTenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStarted() {
        // Throws NullPointerException if the owner has no appSettings, before anything is written.
        Objects.requireNonNull(owner.appSettings);
        PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson10", false);
    }

    @Override
    public void onEnded() {
    }
}
