/*
 * Runs as a delayed task that marks the correct choice in Lesson6Fragment by tinting its button
 * with the right-answer color. It compares the lesson's current answer against buttons A, C and D
 * through ButtonTextChecker, in that order, and stops at the first match.
 */
package app.lesson;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

/**
 * Tints the option button whose text matches the current answer with the right-answer color.
 * Only the first matching button is tinted.
 */
public class AnswerTintTask implements Runnable {

    /**
     * Read only when the task runs, so the answer and buttons used are whatever the lesson holds
     * at that moment.
     */
    public final Lesson6Fragment lesson;

    public AnswerTintTask(Lesson6Fragment lesson) {
        this.lesson = lesson;
    }

    @Override
    public void run() {
        // Read at run time rather than construction, so a change to `currentAnswer` between
        // posting and running is reflected in the match.
        String answer = lesson.currentAnswer;

        // If none of the three buttons matches, no tint is applied.
        if (ButtonTextChecker.matchesText(lesson.optionAButton, answer)) {
            lesson.optionAButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(lesson.hostActivity, R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(lesson.optionCButton, answer)) {
            lesson.optionCButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(lesson.hostActivity, R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(lesson.optionDButton, answer)) {
            lesson.optionDButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(lesson.hostActivity, R.color.right_ans_color));
        }
    }
}
