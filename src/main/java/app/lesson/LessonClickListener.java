/*
 * Handles clicks on the quiz lesson screen by action. Action 0 speaks the displayed question text
 * using the target language code. Every other value shows the quiz-lesson interstitial, passing an
 * AdDismissHandler that holds the host activity and the wrong-attempt dialog.
 */
package app.lesson;

import android.view.View;

import app.config.AdUnits;
import app.ads.InterstitialManager;
import app.callbacks.AdDismissHandler;
import app.speech.SpeechHelper;

import java.util.Objects;

public final class LessonClickListener implements android.view.View.OnClickListener {

    public final QuizLessonFragment fragment;
    public final int action;

    public LessonClickListener(QuizLessonFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                QuizLessonFragment fragment = this.fragment;
                int defaultFlag = QuizLessonFragment.INITIAL_VALUE;
                SpeechHelper.speakText(fragment.hostActivity, fragment.questionText.getText().toString(), fragment.targetLanguage.code);
                break;
            default:

                fragment = this.fragment;
                defaultFlag = QuizLessonFragment.INITIAL_VALUE;

                Objects.requireNonNull(fragment);
                // requireNonNull fails fast on a missing fragment. The dialog is read at click
                // time, so the handler gets the wrongAttemptDialog instance current when the
                // button is tapped.
                InterstitialManager.getInstance().showInterstitial(AdUnits.quizLessonAd, fragment.activity, new AdDismissHandler(fragment.hostActivity, fragment.wrongAttemptDialog));
                break;
        }
    }
}
