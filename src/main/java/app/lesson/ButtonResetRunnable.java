/*
 * Delayed actions for LessonOneFragment's option buttons. Mode 0 tints the correct option,
 * searching A, C and D and skipping B, and only while the host activity exists. Modes 1 and 2 and
 * every other value run the same step. That step re-enables all four buttons and shows the next
 * question, or the reward dialog once the index reaches the question count.
 */
package app.lesson;

import android.content.res.ColorStateList;

import com.easy.learn.languages.translate.language.learning.R;

/**  Runnable used for resetting and processing button states.
 * This class is a unified implementation for multiple button-related actions.
 */
public final class ButtonResetRunnable implements Runnable {

    private final int mode;
    /**
     * The fragment whose buttons, answer and question index are used.
     */
    private final LessonOneFragment owner;

    /**
     * Constructs a new runnable for a specific mode.
     *
     * @param owner The LessonOneFragment instance.
     * @param mode The operation mode (0: highlight the correct option, 1-3: next question).
     */
    public ButtonResetRunnable(LessonOneFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                int secondIndex = LessonOneFragment.INITIAL_VALUE;
                if (owner.hostActivity != null) {
                    // Case-insensitive comparison; the first of A, C and D whose text matches is
                    // tinted, and no button changes if none match.
                    if (owner.correctAnswer.equalsIgnoreCase(owner.optionAButton.getText().toString())) {
                        owner.optionAButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources().getColor(R.color.right_ans_color)));
                    } else if (owner.correctAnswer.equalsIgnoreCase(owner.optionCButton.getText().toString())) {
                        owner.optionCButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources().getColor(R.color.right_ans_color)));
                    } else if (owner.correctAnswer.equalsIgnoreCase(owner.optionDButton.getText().toString())) {
                        owner.optionDButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources().getColor(R.color.right_ans_color)));
                    }
                    break;
                } else {
                    break;
                }
            case 1:
                owner.optionAButton.setEnabled(true);
                owner.optionBButton.setEnabled(true);
                owner.optionCButton.setEnabled(true);
                owner.optionDButton.setEnabled(true);
                // Pre-increment: with questionIndex 2 and 6 questions, the index becomes 3 and
                // question 3 is shown.
                int firstIndex = ++owner.questionIndex;
                if (firstIndex < owner.numberOfQuestions) {
                    owner.showQuestion(firstIndex);
                } else {
                    owner.showRewardDialog();
                }
                break;
            case 2:
                owner.optionAButton.setEnabled(true);
                owner.optionBButton.setEnabled(true);
                owner.optionCButton.setEnabled(true);
                owner.optionDButton.setEnabled(true);
                int thirdIndex = ++owner.questionIndex;
                if (thirdIndex < owner.numberOfQuestions) {
                    owner.showQuestion(thirdIndex);
                } else {
                    owner.showRewardDialog();
                }
                break;
            // The default branch is identical to modes 1 and 2, so any mode value other than 0
            // advances the quiz.
            default:
                owner.optionAButton.setEnabled(true);
                owner.optionBButton.setEnabled(true);
                owner.optionCButton.setEnabled(true);
                owner.optionDButton.setEnabled(true);
                int defaultIndex = ++owner.questionIndex;
                if (defaultIndex < owner.numberOfQuestions) {
                    owner.showQuestion(defaultIndex);
                } else {
                    owner.showRewardDialog();
                }
                break;
        }
    }

}
