/*
 * Runs on the ThemeDialogScreen owner in one of two modes chosen by kind. Kind 0 tints, in the
 * right-answer color, the first option button whose text matches currentAnswer ignoring case; it
 * tries optionButton2, then 1, then 4. Kinds 1, 2 and any other value do the same thing. They
 * re-enable all four buttons, advance currentIndex, and show the next question while it stays
 * below 6, otherwise the reward dialog.
 */
package app.lesson;

import android.content.res.ColorStateList;

import com.easy.learn.languages.translate.language.learning.R;

 public final class AnswerFeedbackRunnable implements Runnable {
    /**
     * 0 means highlight only; every other value moves on to the next question.
     */
    public final int kind;
    @Override
    public void run() {
        switch (kind)
        {
            case 0:
                // The else-if chain tints at most one button, even when several share the answer
                // text.
                if (owner.currentAnswer.equalsIgnoreCase(owner.optionButton2.getText().toString())) {
                    owner.optionButton2.setBackgroundTintList(ColorStateList.valueOf((owner.getResources().getColor(R.color.right_ans_color))));
                } else if (owner.currentAnswer.equalsIgnoreCase(owner.optionButton1.getText().toString())) {
                    owner.optionButton1.setBackgroundTintList(ColorStateList.valueOf((owner.getResources().getColor(R.color.right_ans_color))));
                } else if (owner.currentAnswer.equalsIgnoreCase(owner.optionButton4.getText().toString())) {
                    owner.optionButton4.setBackgroundTintList(ColorStateList.valueOf((owner.getResources().getColor(R.color.right_ans_color))));
                }
                return;
            case 1:
                // All four buttons are re-enabled before the next question is drawn so it can take
                // a tap.
                owner.optionButton1.setEnabled(true);

                owner.optionButton2.setEnabled(true);

                owner.optionButton3.setEnabled(true);

                owner.optionButton4.setEnabled(true);
                // Increment first, then compare: with currentIndex 5 it becomes 6, which fails the
                // < 6 test and opens the reward dialog.
                owner.currentIndex++;
                if (owner.currentIndex < 6) owner.showQuestion(owner.currentIndex);
                else owner.showRewardDialog();
                return;
            case 2:
                owner.optionButton1.setEnabled(true);

                owner.optionButton2.setEnabled(true);

                owner.optionButton3.setEnabled(true);

                owner.optionButton4.setEnabled(true);
                owner.currentIndex++;
                if (owner.currentIndex < 6) owner.showQuestion(owner.currentIndex);
                else owner.showRewardDialog();
                return;
            default:
                owner.optionButton1.setEnabled(true);

                owner.optionButton2.setEnabled(true);

                owner.optionButton3.setEnabled(true);

                owner.optionButton4.setEnabled(true);
                owner.currentIndex++;
                if (owner.currentIndex < 6) owner.showQuestion(owner.currentIndex);
                else owner.showRewardDialog();
        }



    }

    public final ThemeDialogScreen owner;
    public AnswerFeedbackRunnable(ThemeDialogScreen owner, int kind)
    {
        this.kind=kind;
        this.owner=owner;
    }
}
