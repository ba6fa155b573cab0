/*
 * Posted 500 ms after a wrong pick of option D, this tints in the correct-answer colour the first
 * of B, C or A whose text matches the activity's current correct text.
 */
package app.lesson2;

import app.lesson.ButtonTextChecker;

import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

public class CorrectButtonHighlighterS implements Runnable {
    public final com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity activity;

    public CorrectButtonHighlighterS(com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first match is tinted, and no tint is applied when none of the three matches. D is
     * left out because it is the option that was just judged wrong.
     */
    @Override
    public void run() {
        // Highlight correct button after delay
        if (ButtonTextChecker.matchesText(activity.optionBButton, activity.currentCorrectText)) {
            activity.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(activity.optionCButton, activity.currentCorrectText)) {
            activity.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(activity.optionAButton, activity.currentCorrectText)) {
            activity.optionAButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
        }
    }
}
