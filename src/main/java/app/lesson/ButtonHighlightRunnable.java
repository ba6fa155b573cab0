/*
 * Delayed actions for LessonOneFragment's four option buttons. Mode 0 re-enables all four buttons
 * and advances to the next question, or to the reward dialog after the last one. Modes 1 and 2,
 * and every other value, search three of the four buttons for the correct answer and tint the
 * match. Mode 1 checks A, B and C; mode 2 checks A, B and D; the default checks B, C and D.
 */
package app.lesson;

import android.content.res.ColorStateList;

import com.easy.learn.languages.translate.language.learning.R;

/**  Runnable for handling button states.
 * This class consolidates several runnable implementations related to button operations.
 */
public final class ButtonHighlightRunnable implements Runnable {

    private final int mode;
    /**
     * The fragment whose buttons, question index and correct answer are read and changed.
     */
    private final LessonOneFragment target;

    /**
     * Constructs a new runnable for a specific mode.
     *
     * @param target The LessonOneFragment instance.
     * @param mode The operation mode (0: next question, 1-3: highlight the correct option).
     */
    public ButtonHighlightRunnable(LessonOneFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                target.optionAButton.setEnabled(true);
                target.optionBButton.setEnabled(true);
                target.optionCButton.setEnabled(true);
                target.optionDButton.setEnabled(true);
                // Pre-increment: with questionIndex 4 and numberOfQuestions 5, the new index is 5,
                // which is not less than 5, so the reward dialog is shown.
                int firstIndex = ++target.questionIndex;
                if (firstIndex < target.numberOfQuestions) {
                    target.showQuestion(firstIndex);
                } else {
                    target.showRewardDialog();
                }
                break;
            case 1:
                // Case-insensitive match against each button's text; the first match wins, and if
                // none of the three match, nothing is tinted.
                if (target.correctAnswer.equalsIgnoreCase(target.optionAButton.getText().toString())) {
                    target.optionAButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                } else if (target.correctAnswer.equalsIgnoreCase(target.optionBButton.getText().toString())) {
                    target.optionBButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                } else if (target.correctAnswer.equalsIgnoreCase(target.optionCButton.getText().toString())) {
                    target.optionCButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                }
                break;
            case 2:
                int secondIndex = LessonOneFragment.INITIAL_VALUE;
                // Mode 2 tints only while the fragment still has a host activity, since the colour
                // lookup goes through it.
                if (target.hostActivity != null) {
                    if (target.correctAnswer.equalsIgnoreCase(target.optionAButton.getText().toString())) {
                        target.optionAButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                    } else if (target.correctAnswer.equalsIgnoreCase(target.optionBButton.getText().toString())) {
                        target.optionBButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                    } else if (target.correctAnswer.equalsIgnoreCase(target.optionDButton.getText().toString())) {
                        target.optionDButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                    }
                    break;
                } else {
                    break;
                }
            default:
                // Mode 3 and any other value land here and skip option A.
                if (target.correctAnswer.equalsIgnoreCase(target.optionBButton.getText().toString())) {
                    target.optionBButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                } else if (target.correctAnswer.equalsIgnoreCase(target.optionCButton.getText().toString())) {
                    target.optionCButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                } else if (target.correctAnswer.equalsIgnoreCase(target.optionDButton.getText().toString())) {
                    target.optionDButton.setBackgroundTintList(ColorStateList.valueOf(target.hostActivity.getResources().getColor(R.color.right_ans_color)));
                }
                break;
        }
    }

}
