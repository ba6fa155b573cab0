/*
 * Handles taps in a ThemeDialogScreen by action code. 0 closes the tutorial dialog, 1 and 2 judge
 * optionButton2 and optionButton4, and any other code shows an interstitial with an
 * ActionDispatcher callback. Judging follows the same steps as AnswerChoiceListener: lock all four
 * option buttons and tint the tapped one from checkAnswer. It then queues HighlightAnswerRunnable
 * at 500 ms for a wrong pick and AnswerFeedbackRunnable at 2000 ms on either outcome, both built
 * with the same index.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.ActionDispatcher;
import app.config.AdUnits;

import com.easy.learn.languages.translate.language.learning.R;

public final class AnswerSubmitListener implements View.OnClickListener {
   /**
    * Set by the creator. Every value other than 0, 1 and 2 falls to the interstitial branch.
    */
   public final  int action;
   public final   ThemeDialogScreen fragment;
    public AnswerSubmitListener(ThemeDialogScreen fragment,int action){
        this.action = action;
      this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.tutorialDialog.dismiss();
                break;
            case 1:
                // Locking every button first stops another tap from judging again while the
                // delayed runnables are still pending.
                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);

                // Check the selected answer
                if (fragment.checkAnswer(fragment.currentIndex, fragment.optionButton2.getText().toString())) {
                    // Correct answer ✅
                    fragment.optionButton2.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {
                    fragment.optionButton2.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    // The index 3 passed here matches the one given to AnswerFeedbackRunnable
                    // below. Case 2 uses 2 for both.
                    new Handler().postDelayed(new HighlightAnswerRunnable(fragment, 3), 500);
                }

                // This is queued on both outcomes. At 2000 ms it always runs after the 500 ms
                // highlight step of a wrong answer.
                new Handler().postDelayed(new AnswerFeedbackRunnable(fragment, 3), 2000);
                break;
            case 2:
                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);

                // Check the selected answer
                if (fragment.checkAnswer(fragment.currentIndex, fragment.optionButton4.getText().toString())) {
                    // Correct answer ✅
                    fragment.optionButton4.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {
                    // Wrong answer ❌
                    fragment.optionButton4.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    new Handler().postDelayed(new HighlightAnswerRunnable(fragment, 2), 500);
                }

                new Handler().postDelayed(new AnswerFeedbackRunnable(fragment, 2), 2000);
                break;
            default:
                // The callback is built from the fragment itself. AnswerChoiceListener's default
                // instead passes the host activity and a dialog.
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonNineInterstitial, fragment.hostActivity,new ActionDispatcher(fragment));
                break;
        }
    }
}
