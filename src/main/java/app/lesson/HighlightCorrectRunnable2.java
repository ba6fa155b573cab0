/*
 * Tints the option that holds the correct answer in Lesson6Fragment. It tests optionAButton, then
 * optionCButton, then optionDButton through ButtonTextChecker.matchesText.
 */
package app.lesson;

import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public class HighlightCorrectRunnable2 implements Runnable {
    public final Lesson6Fragment owner;
    @Override
    public void run() {
        // Because of the else-if chain, only the first matching button gets the right-answer tint;
        // if none match, nothing changes.
        if (ButtonTextChecker.matchesText(owner.optionAButton, owner.currentAnswer)) {
            owner.optionAButton.setBackgroundTintList(ContextCompat.getColorStateList(owner.hostActivity,R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(owner.optionCButton, owner.currentAnswer)) {
            owner.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(owner.hostActivity,R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(owner.optionDButton, owner.currentAnswer)) {
            owner.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList(owner.hostActivity,R.color.right_ans_color));
        }

    }

    public HighlightCorrectRunnable2(Lesson6Fragment owner) {
        this.owner=owner;
    }
}
