/*
 * Runnable that advances the lesson-six quiz by calling the activity's static increment, then
 * showing question four with the new attemptCount or, at the end, the reward dialog.
 */
package app.lesson2;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;

public class AdvanceQuizTaskB implements Runnable {

    public final FragmentLessonSixActivity activity;
    public AdvanceQuizTaskB(FragmentLessonSixActivity fragmentLessonSixActivity){
        this.activity = fragmentLessonSixActivity;
    }

    @Override
    public void run() {

        FragmentLessonSixActivity.incrementAttemptCount(activity);

        // Read only after the increment call, so the number passed on reflects that step.
        int attemptNumber = activity.attemptCount;

        // Counts 0 to 5 show a question; 6 or higher opens the reward dialog instead.
        if (attemptNumber < 6){
            activity.showQuestionFour(attemptNumber);
        }else {
            activity.showRewardDialog();
        }
    }
}
