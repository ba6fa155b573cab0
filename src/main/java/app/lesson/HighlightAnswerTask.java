/*
 * Finds which answer option of a LessonFragment2 holds the current answer and tints that option's
 * icon with the right answer color, comparing texts without regard to case. The branch fixed at
 * construction picks which three of the four options are checked: branch 0 skips A, branch 1 skips
 * C, branch 2 skips D, and any other value skips B. Options are checked in A-to-D order and the
 * first match wins, so if two options carry the same text only the earlier one is tinted; if none
 * matches, nothing changes.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

/**
 * Tints the icon of the option whose text matches the correct answer.
 */
public final class HighlightAnswerTask implements Runnable {

    /**
     * Set once by the constructor and never changed, so one instance always checks the same three
     * options.
     */
    public final int branch;
    public final LessonFragment2 host;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0: {
                LessonFragment2 fragment = this.host;
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBText.getText().toString())) {
                    // SRC_IN keeps the icon's shape and replaces its visible pixels with the
                    // color. For example, with currentAnswer "Apple" and option B reading "apple",
                    // the match succeeds here and the method returns before C and D are looked at.
                    fragment.optionBImage.setColorFilter(ContextCompat.getColor(
                            fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCText.getText().toString())) {
                    fragment.optionCImage.setColorFilter(ContextCompat.getColor(
                            fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDText.getText().toString())) {
                    fragment.optionDImage.setColorFilter(ContextCompat.getColor(
                            fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
            case 1: {
                LessonFragment2 fragment = this.host;
                int unusedCounterValue = LessonFragment2.initialValue;
                // Only this branch checks for a missing context, so when the fragment has no
                // context it returns without tinting instead of passing null to
                // ContextCompat.getColor.
                if (fragment.getContext() != null) {
                    if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionAText.getText().toString())) {
                        fragment.optionAImage.setColorFilter(ContextCompat.getColor(
                                fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                        return;
                    }
                    if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBText.getText().toString())) {
                        fragment.optionBImage.setColorFilter(ContextCompat.getColor(
                                fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                        return;
                    }
                    if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDText.getText().toString())) {
                        fragment.optionDImage.setColorFilter(ContextCompat.getColor(
                                fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    }
                }
                return;
            }
            case 2: {
                LessonFragment2 fragment = this.host;
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionAText.getText().toString())) {
                    // This branch reads the color through the stored hostActivity field rather
                    // than getContext(), so it does not rely on getContext() returning a value.
                    fragment.optionAImage.setColorFilter(ContextCompat.getColor(
                            fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBText.getText().toString())) {
                    fragment.optionBImage.setColorFilter(ContextCompat.getColor(
                            fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCText.getText().toString())) {
                    fragment.optionCImage.setColorFilter(ContextCompat.getColor(
                            fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
            default: {
                LessonFragment2 fragment = this.host;
                // Reached for any branch value other than 0, 1 and 2; like branch 0 it calls
                // getContext() without a null check.
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionAText.getText().toString())) {
                    fragment.optionAImage.setColorFilter(ContextCompat.getColor(
                            fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCText.getText().toString())) {
                    fragment.optionCImage.setColorFilter(ContextCompat.getColor(
                            fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDText.getText().toString())) {
                    fragment.optionDImage.setColorFilter(ContextCompat.getColor(
                            fragment.getContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    /**
     * The fragment must already have its option views and currentAnswer set when run() executes,
     * since each branch reads them without null checks.
     */
    public HighlightAnswerTask(LessonFragment2 lessonFragment2, int i) {
        this.branch = i;
        this.host = lessonFragment2;
    }
}
