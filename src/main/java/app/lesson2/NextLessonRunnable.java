/*
 * Runnable that advances the lesson-six question-two sequence: it adds one to attemptCount, then
 * shows question two for the new index while it is under 6, or the reward dialog otherwise.
 */
package app.lesson2;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;

public final class NextLessonRunnable implements Runnable {
    public final FragmentLessonSixActivity activity;
    /**
     * Action 0 and every other value run the same steps; LessonSixClickListener posts this with
     * action 1.
     */
    public final int action;

    public NextLessonRunnable(FragmentLessonSixActivity sixActivity, int which) {
        this.action = which;
        this.activity = sixActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FragmentLessonSixActivity l6Activity = this.activity;
                l6Activity.attemptCount = l6Activity.attemptCount + 1;
                int i = l6Activity.attemptCount;
                // For example, attemptCount 5 becomes 6, which skips the question and shows the
                // reward dialog; 2 becomes 3 and shows question two at index 3.
                if (i < 6) {
                    l6Activity.showQuestionTwo(i);
                    return;
                } else {
                    l6Activity.showRewardDialog();
                    return;
                }
            default:
                FragmentLessonSixActivity l6Activity2 = this.activity;
                l6Activity2.attemptCount = l6Activity2.attemptCount + 1;
                int i2 = l6Activity2.attemptCount;
                if (i2 < 6) {
                    l6Activity2.showQuestionTwo(i2);
                    return;
                } else {
                    l6Activity2.showRewardDialog();
                    return;
                }
        }
    }
}
