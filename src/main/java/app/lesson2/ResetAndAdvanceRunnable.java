/*
 * Runnable posted after a fill-in-the-blank answer; it calls incrementAttemptCount, then shows
 * question three for the new attemptCount.
 */
package app.lesson2;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;

public class ResetAndAdvanceRunnable implements Runnable {
    public final FragmentLessonSixActivity activity;

    public ResetAndAdvanceRunnable(FragmentLessonSixActivity sixActivity) {
        this.activity = sixActivity;
    }

    @Override
    public void run() {
        FragmentLessonSixActivity.incrementAttemptCount(this.activity);
        FragmentLessonSixActivity sixActivity = this.activity;
        int i = sixActivity.attemptCount;
        // Below 6 the next question three is shown; at 6 or more, decrementAttemptCount runs
        // instead and no new question appears.
        if (i < 6) {
            FragmentLessonSixActivity.showQuestionThree(sixActivity, i);
        } else {
            FragmentLessonSixActivity.decrementAttemptCount(sixActivity);
        }
    }
}
