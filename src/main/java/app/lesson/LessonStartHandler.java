package app.lesson;

import app.callbacks.PreferenceWriter;
import app.events.LessonCallback;
import app.prefs.AppPreferences;
import java.util.Objects;

public class LessonStartHandler implements LessonCallback {
    public final LessonTenFragment owner;

    public LessonStartHandler(LessonTenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEnter() {
        // Throws NullPointerException when the owner has no settings, so the first-lesson flag is
        // only cleared when settings are present.
        Objects.requireNonNull(owner.appSettings);
        PreferenceWriter.setBooleanPreference(AppPreferences.context, "setFirstLesson10", false);
    }

    @Override
    public void onExit() {
    }
}
