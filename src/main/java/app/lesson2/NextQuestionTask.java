/*
 * Posted 2000 ms after a word-question answer, this advances the lesson by one attempt and then
 * either shows the next question or ends with the reward dialog.
 */
package app.lesson2;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;

public class NextQuestionTask implements Runnable {
    public final com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity activity;

    public NextQuestionTask(com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FragmentLessonSixActivity.incrementAttemptCount(activity);
        // The count is read after the increment, so the reward dialog appears once it reaches 6
        // and questions continue below that.
        if (activity.attemptCount < 6) {
            activity.showQuestionTwo(activity.attemptCount);
        } else {
            activity.showRewardDialog();
        }
    }
}
