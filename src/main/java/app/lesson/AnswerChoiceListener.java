/*
 * Judges a tap on one of two answer buttons of a ThemeDialogScreen, or shows an interstitial for
 * any other action code. For codes 0 and 1 it locks all four option buttons, tints the tapped one
 * with the right or wrong answer colour according to checkAnswer, and queues follow-up runnables
 * on a Handler of the calling thread. Those runnables change the screen later. Between them, this
 * class and AnswerSubmitListener give each of the four option buttons its own case.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.AdDismissHandler;
import app.config.AdUnits;

import com.easy.learn.languages.translate.language.learning.R;

public final  class AnswerChoiceListener   implements View.OnClickListener{
    /**
     * Fixed at construction. 0 judges optionButton1, 1 judges optionButton3, and any other value
     * shows the interstitial.
     */
    public final   int defaultLocation;
    public final ThemeDialogScreen fragment;
    public AnswerChoiceListener(ThemeDialogScreen fragment, int action) {
        this.defaultLocation = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (defaultLocation) {
            case 0:
                // All four buttons are disabled before judging, so a second tap cannot score again
                // and queue another set of delayed runnables.
                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);

                if (fragment.checkAnswer(fragment.currentIndex, fragment.optionButton1.getText().toString())) {
                    fragment.optionButton1.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {
                    fragment.optionButton1.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    // For a wrong pick, HighlightAnswerRunnable with 1 runs after 500 ms. That is
                    // before the 2000 ms AnswerFeedbackRunnable with 1, which is queued on either
                    // outcome.
                    new Handler().postDelayed(new HighlightAnswerRunnable(fragment, 1), 500);
                }
                new Handler().postDelayed(new AnswerFeedbackRunnable(fragment, 1), 2000);
                break ;
            case 1:
                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);

                if (fragment.checkAnswer(fragment.currentIndex, fragment.optionButton3.getText().toString())) {

                    fragment.optionButton3.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {

                    fragment.optionButton3.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    // For a wrong pick here, AnswerFeedbackRunnable with 0 runs at 500 ms.
                    // HighlightAnswerRunnable with 0 is queued on either outcome and runs at 2000
                    // ms.
                    new Handler().postDelayed(new AnswerFeedbackRunnable(fragment, 0), 500);
                }

                new Handler().postDelayed(new HighlightAnswerRunnable(fragment, 0), 2000);
                break ;
            default:
                // Reached for every code except 0 and 1. The callback gets the host activity and
                // the wrongAttemptsDialog, not the fragment itself.
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonNineInterstitial, fragment.hostActivity,new AdDismissHandler(fragment.hostActivity, fragment.wrongAttemptsDialog));

                break ;
        }
    }
}
