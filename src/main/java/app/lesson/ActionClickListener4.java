/*
 * Click listener for LessonTwoFragment whose action depends on the mode set at construction. Mode
 * 0 speaks the fragment's native-text view in the target language. Any other mode shows the
 * lesson-two interstitial and passes an ActionDispatcher for the same fragment as the callback.
 */
package app.lesson;

import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.ActionDispatcher;
import app.config.AdUnits;
import app.speech.SpeechHelper;

/**  Speaking question of lessons
 */
public final class ActionClickListener4 implements View.OnClickListener {

    private final int mode;
    private final LessonTwoFragment fragment;

    public ActionClickListener4(LessonTwoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is tested, so every other mode value takes the ad branch.
        switch (this.mode) {
            case 0:
                // Speak the text from the nativeTextLesson TextView.
                SpeechHelper.speakText(fragment.hostActivity, fragment.nativeTextLesson.getText().toString(), fragment.targetLanguage.code);
                break;
            default:
                // Show an interstitial ad, then run the callback.
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonTwoAdUnit, fragment.activity, new ActionDispatcher(fragment));
                break;
        }
    }

}
