/*
 * Runnable that calls the activity's static increment, then passes the resulting attemptCount to
 * showQuestionOne; it does nothing more once the count reaches 6.
 */
package app.lesson2;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;


public class QuestionStepRunnable implements Runnable{

    public final FragmentLessonSixActivity activity;
    public QuestionStepRunnable(FragmentLessonSixActivity fragmentLessonSixActivity){
        this.activity = fragmentLessonSixActivity;
    }

    @Override
    public void run() {

        FragmentLessonSixActivity.incrementAttemptCount(activity);

        int attemptNumber = activity.attemptCount;

        if (attemptNumber < 6){
            activity.showQuestionOne(attemptNumber);
        }
    }
}
