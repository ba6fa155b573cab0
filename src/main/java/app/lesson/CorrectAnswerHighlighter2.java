/*
 * Tints with the right-answer colour the first of options B, C and D whose text
 * ButtonTextChecker.matchesText finds equal to currentAnswer. Option A is never checked, and
 * nothing changes if none match.
 */
package app.lesson;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

public class CorrectAnswerHighlighter2 implements Runnable {
    public final Lesson6Fragment quiz;

    public CorrectAnswerHighlighter2(Lesson6Fragment quiz) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        // The chain stops at the first match, so if two buttons match, only the earlier one is
        // tinted.
        if (ButtonTextChecker.matchesText(quiz.optionBButton, quiz.currentAnswer)) {
            Lesson6Fragment q2 = quiz;
            q2.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList( q2.hostActivity, R.color.right_ans_color));
        }
        else if (ButtonTextChecker.matchesText(quiz.optionCButton, quiz.currentAnswer)) {
            Lesson6Fragment q2 = quiz;
            q2.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList( q2.hostActivity, R.color.right_ans_color));
        }
        else if (ButtonTextChecker.matchesText(quiz.optionDButton, quiz.currentAnswer)) {
            Lesson6Fragment q2 = quiz;
            q2.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList( q2.hostActivity, R.color.right_ans_color));
        }
    }
}
