/*
 * Advances a lesson-six activity by one question when run, reading the shared attemptCount only
 * after calling the activity's static incrementAttemptCount.
 */
package app.lesson2;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;

public class AdvanceLessonRunnable implements Runnable {
    public final FragmentLessonSixActivity activity;

    public AdvanceLessonRunnable(FragmentLessonSixActivity sixActivity) {
        this.activity = sixActivity;
    }

    @Override
    public void run() {
        FragmentLessonSixActivity.incrementAttemptCount(this.activity);
        FragmentLessonSixActivity sixActivity = this.activity;
        int i = sixActivity.attemptCount;
        // Indexes 0 to 5 get another question two; reaching 6, for example 5 becoming 6, ends the
        // round with the reward dialog.
        if (i < 6) {
            sixActivity.showQuestionTwo(i);
        } else {
            sixActivity.showRewardDialog();
        }
    }
}
