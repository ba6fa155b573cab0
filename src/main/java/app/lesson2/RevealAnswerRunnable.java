/*
 * Runnable with two delayed jobs for lesson six, chosen by action. Action 0 highlights the correct
 * option after a wrong pick on option C. Any other action advances the question-four sequence, or
 * ends it with the reward dialog.
 */
package app.lesson2;

import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

public final class RevealAnswerRunnable implements Runnable {
    public final FragmentLessonSixActivity activity;
    /**
     * 0 reveals the right answer among A, B and D; any other value advances to the next question
     * four.
     */
    public final int action;

    public RevealAnswerRunnable(FragmentLessonSixActivity sixActivity, int which) {
        this.action = which;
        this.activity = sixActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FragmentLessonSixActivity l6Activity = this.activity;
                // Posted after a wrong C. Options are checked in the order A, B, D, ignoring case.
                // The first match is tinted, and if none matches nothing changes.
                if (l6Activity.currentCorrectText.equalsIgnoreCase(l6Activity.optionAButton.getText().toString())) {
                    l6Activity.optionAButton.setBackgroundTintList(ContextCompat.getColorStateList(l6Activity.hostActivity, R.color.right_ans_color));
                    return;
                } else if (l6Activity.currentCorrectText.equalsIgnoreCase(l6Activity.optionBButton.getText().toString())) {
                    l6Activity.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(l6Activity.hostActivity, R.color.right_ans_color));
                    return;
                } else if (l6Activity.currentCorrectText.equalsIgnoreCase(l6Activity.optionDButton.getText().toString())) {
                    l6Activity.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList(l6Activity.hostActivity, R.color.right_ans_color));
                    return;
                } else {
                    return;
                }
            default:
                FragmentLessonSixActivity l6Activity2 = this.activity;
                // Adds one to attemptCount and reads it back, so 2 becomes 3 and question four is
                // shown for index 3.
                l6Activity2.attemptCount = l6Activity2.attemptCount + 1;
                int i = l6Activity2.attemptCount;
                // At 6, for example after 5 plus one, the reward dialog replaces any further
                // question.
                if (i < 6) {
                    l6Activity2.showQuestionFour(i);
                    return;
                } else {
                    l6Activity2.showRewardDialog();
                    return;
                }
        }
    }
}
