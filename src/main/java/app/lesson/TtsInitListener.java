/*
 * Receives the text-to-speech engine's init callback for either a LessonThreeFragment or a
 * FragmentLessonSixActivity. The constructor used fixes kind (0 or 1), which decides the cast made
 * in onInit. When initialization does not report ERROR, the owner's textToSpeech gets the locale
 * built from the stored language tag.
 */
package app.lesson;

import android.speech.tts.TextToSpeech;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;

import app.prefs.AppPreferences;

import java.util.Locale;
import java.util.Objects;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int kind;
    /**
     * Typed as Object so one listener class can serve both owners; onInit casts it back according
     * to kind.
     */
    public final Object target;

    public TtsInitListener(FragmentLessonSixActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public TtsInitListener(LessonThreeFragment fragment) {
        this.kind = 0;
        this.target = fragment ;
    }

    @Override
    public final void onInit(int status) {
        switch (this.kind) {
            case 0:
                LessonThreeFragment fragment = (LessonThreeFragment) this.target;
                int defaultFlag = LessonThreeFragment.DEFAULT_FLAG;
                Objects.requireNonNull(fragment);
                // Only ERROR is excluded, so SUCCESS and any other status still set the language.
                if (status != TextToSpeech.ERROR) {
                    fragment.textToSpeech.setLanguage(Locale.forLanguageTag(AppPreferences.languageTag()));
                }
                break;
            default:
                FragmentLessonSixActivity activity = (FragmentLessonSixActivity) this.target;
                int initialPosition = FragmentLessonSixActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                if (status != TextToSpeech.ERROR) {
                    activity.textToSpeech.setLanguage(Locale.forLanguageTag(AppPreferences.languageTag()));
                }
                break;
        }
    }
}
