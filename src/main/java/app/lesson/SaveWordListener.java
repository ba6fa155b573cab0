/*
 * Handles two taps on a QuizLessonFragment2. Action 0 passes the nativeText field's current text
 * and the target language's code to SpeechHelper.speakText, and any other action shows the quiz
 * interstitial.
 */
package app.lesson;

import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.AdDismissHandler;
import app.speech.SpeechHelper;
import app.config.AdUnits;

public final  class SaveWordListener implements View.OnClickListener{
    public final int action;
    public final QuizLessonFragment2 fragment;
    public SaveWordListener(QuizLessonFragment2 fragment, int action) {

        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SpeechHelper.speakText(fragment.hostActivity, fragment.nativeText.getText().toString(), fragment.targetLanguage.code);
                break;
            default:
                // The ad is shown on fragment.activity, while the AdDismissHandler gets
                // hostActivity and the reward dialog.
                InterstitialManager.getInstance().showInterstitial(AdUnits.quizLessonTwoInterstitial, fragment.activity,new AdDismissHandler(fragment.hostActivity, fragment.rewardDialog));
                break;
        }
    }
}
