package app.lesson2;

import app.lesson.ButtonTextChecker;

import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

/**
 * Posted 500 ms after option A is tinted as a wrong answer. It tints whichever other button holds
 * the correct text, checking B, C and D in that order.
 */
public class ResetButtonRunnable implements Runnable {
    public final FragmentLessonSixActivity activity;

    public ResetButtonRunnable(FragmentLessonSixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ButtonTextChecker.matchesText(activity.optionBButton, activity.currentCorrectText)) {
            activity.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(activity.optionCButton, activity.currentCorrectText)) {
            activity.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
        } else if (ButtonTextChecker.matchesText(activity.optionDButton, activity.currentCorrectText)) {
            activity.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
        }
    }
}
