/*
 * Click handler for the third answer button (spareButtonC) of a lesson-six question. It locks all
 * four buttons, checks C's text against the current attempt, and marks C right or wrong. On a
 * wrong answer, after 500 ms it also highlights whichever other button holds the correct sentence.
 * After 2000 ms it steps the attempt count and loads the next question through showQuestionOne.
 * All state lives in the shared activity's fields.
 */
package app.lesson2;

import android.os.Handler;
import android.view.View;

import app.lesson.ButtonColorHelper;
import app.lesson.ButtonTextChecker;
import androidx.core.content.ContextCompat;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

public class OptionThreeClickListener implements View.OnClickListener{

    public final FragmentLessonSixActivity activity;
    public OptionThreeClickListener(FragmentLessonSixActivity fragmentLessonSixActivity){
        this.activity = fragmentLessonSixActivity;
    }

    @Override
    public void onClick(View v) {

        // Disabling every option first keeps a second tap from scoring again while the delayed
        // steps below are pending.
        activity.spareButtonA.setEnabled(false);
        activity.spareButtonB.setEnabled(false);
        activity.spareButtonC.setEnabled(false);
        activity.spareButtonD.setEnabled(false);

        // The attempt number is read before the delayed increment, so the answer is checked
        // against the question currently on screen.
        boolean isCorrect = activity.checkSentenceAnswer(activity.attemptCount, activity.spareButtonC.getText().toString());
        if (isCorrect){
            // Correct: C gets the right-answer background, a 30% faded picture and white text.
            activity.spareButtonC.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
            activity.spareImageC.setAlpha(0.3f);
            activity.spareButtonC.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
            activity.spareButtonC.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));
        }else {
            activity.spareButtonC.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.wrong_ans_color));
            activity.spareImageC.setAlpha(0.3f);
            activity.spareButtonC.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
            // Wrong: C gets the wrong-answer colour and black text through tintButton. The object
            // that tintButton returns schedules the reveal of the correct option 500 ms later, so
            // the wrong mark shows first.
            ButtonColorHelper.tintButton(activity.hostActivity, R.color.black, activity.spareButtonC).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The other buttons are searched in the order B, A, D; only the first
                            // one whose text matches currentSentence is painted, and C itself is
                            // not searched again.
                            if(ButtonTextChecker.matchesText(activity.spareButtonB, activity.currentSentence)){
                                activity.spareButtonB.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
                                activity.spareImageB.setAlpha(0.3f);
                                activity.spareButtonB.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                                activity.spareButtonB.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));

                            } else if (ButtonTextChecker.matchesText(activity.spareButtonA, activity.currentSentence)) {
                                activity.spareButtonA.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
                                activity.spareImageA.setAlpha(0.3f);
                                activity.spareButtonA.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                                activity.spareButtonA.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));

                            } else if (ButtonTextChecker.matchesText(activity.spareButtonD, activity.currentSentence)) {
                                activity.spareButtonD.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
                                activity.spareImageD.setAlpha(0.3f);
                                activity.spareButtonD.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                                activity.spareButtonD.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));
                            }
                        }
                    },500 );
        }
        // Posted on the calling thread's Looper, as Handler() uses. The 2000 ms delay leaves about
        // 1.5 s between the 500 ms reveal and the next question.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        FragmentLessonSixActivity.incrementAttemptCount(activity);

                        int attemptNumber = activity.attemptCount;

                        // Only counts below 6 load another question; at 6 or more this listener
                        // shows nothing further.
                        if (attemptNumber < 6){
                            activity.showQuestionOne(attemptNumber);
                        }
                    }
                },2000
        );
    }
}
