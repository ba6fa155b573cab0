/*
 * Runnable that shows the right answer for the current fill-in-the-blank question in the indicator
 * row, tinted with the right-answer color.
 */
package app.lesson2;

import android.view.View;

import app.quiz.QuizData;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

public class ShowAnswerRunnable1 implements Runnable {
    public final FragmentLessonSixActivity activity;

    public ShowAnswerRunnable1(FragmentLessonSixActivity sixActivity) {
        this.activity = sixActivity;
    }

    @Override
    public void run() {
        this.activity.rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
        // LessonSixClickListener posts this 800 ms after a wrong pick in blank position 1, before
        // ResetAndAdvanceRunnable runs at 2000 ms, so attemptCount still indexes the answered
        // question in answerIds.
        this.activity.wrongRightIndicatorText.setText(this.activity.sourceContext.getString(QuizData.answerIds[this.activity.attemptCount]));
        this.activity.wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(this.activity.hostActivity, R.color.right_ans_color));
    }
}
