/*
 * Runs a delayed step for ThemeDialogScreen's four-button quiz, chosen by mode. Mode 0 unlocks the
 * options and moves to the next question or the reward dialog. Modes 1, 2 and any other value each
 * search three of the four buttons for currentAnswer and tint the first match with the
 * right-answer colour.
 */
package app.lesson;

import android.content.res.ColorStateList;

import com.easy.learn.languages.translate.language.learning.R;

public final class HighlightAnswerRunnable implements Runnable {
    /**
     * Mode 0 advances the quiz. Mode 1 checks buttons 2, 3 and 4; mode 2 checks 2, 3 and 1; any
     * other value checks 1, 3 and 4. Each highlight mode therefore leaves one button unchecked.
     */
    public final int mode;
    public final ThemeDialogScreen quiz;

    public HighlightAnswerRunnable(ThemeDialogScreen quiz, int mode) {
        this.mode = mode;this.quiz = quiz;
    }

    @Override
    public final void run() {
        ThemeDialogScreen lessonNineFragment;

        switch (mode) {
            case 0: {
ThemeDialogScreen q2 = quiz;
                q2.optionButton1.setEnabled(true);
                q2.optionButton2.setEnabled(true);
                q2.optionButton3.setEnabled(true);
                q2.optionButton4.setEnabled(true);

                // The index is incremented and stored before the limit test. With the fixed limit
                // of 6, indexes 0 to 5 are shown, and the step from 5 to 6 opens the reward dialog
                // instead; the options are re-enabled in both cases.
                int i = q2.currentIndex + 1;
                q2.currentIndex = i;

                if (i < 6) {
                    q2.showQuestion(i);
                } else {
                    q2.showRewardDialog();
                }
            }
            break;
            case 1: {
ThemeDialogScreen q3 = quiz;

                // equalsIgnoreCase counts a button whose text differs from currentAnswer only in
                // letter case as a match. currentAnswer must not be null, since the call is made
                // on it.
                if (q3.currentAnswer.equalsIgnoreCase(
                        q3.optionButton2.getText().toString())) {
                    // The colour is read from the fragment's resources on each call and wrapped in
                    // a single-colour ColorStateList.
                    q3.optionButton2.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    q3.getResources().getColor(R.color.right_ans_color)));
                } else if (q3.currentAnswer.equalsIgnoreCase(
                        q3.optionButton3.getText().toString())) {
                    q3.optionButton3.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    q3.getResources().getColor(R.color.right_ans_color)));
                } else if (q3.currentAnswer.equalsIgnoreCase(
                        q3.optionButton4.getText().toString())) {
                    q3.optionButton4.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    q3.getResources().getColor(R.color.right_ans_color)));
                }
            }
            break;
            case 2: {
ThemeDialogScreen q4 = quiz;

                if (q4.currentAnswer.equalsIgnoreCase(
                        q4.optionButton2.getText().toString())) {
                    q4.optionButton2.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    q4.getResources().getColor(R.color.right_ans_color)));
                } else if (q4.currentAnswer.equalsIgnoreCase(
                        q4.optionButton3.getText().toString())) {
                    q4.optionButton3.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    q4.getResources().getColor(R.color.right_ans_color)));
                } else if (q4.currentAnswer.equalsIgnoreCase(
                        q4.optionButton1.getText().toString())) {
                    q4.optionButton1.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    q4.getResources().getColor(R.color.right_ans_color)));
                }
            }
            break;
            default: {
                lessonNineFragment = quiz;
                if (lessonNineFragment.currentAnswer.equalsIgnoreCase(
                        lessonNineFragment.optionButton1.getText().toString())) {
                    lessonNineFragment.optionButton1.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    lessonNineFragment.getResources().getColor(R.color.right_ans_color)));
                } else if (lessonNineFragment.currentAnswer.equalsIgnoreCase(
                        lessonNineFragment.optionButton3.getText().toString())) {
                    lessonNineFragment.optionButton3.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    lessonNineFragment.getResources().getColor(R.color.right_ans_color)));
                } else if (lessonNineFragment.currentAnswer.equalsIgnoreCase(
                        lessonNineFragment.optionButton4.getText().toString())) {
                            lessonNineFragment.optionButton4.setBackgroundTintList(
                                    ColorStateList.valueOf(
                                            lessonNineFragment.getResources().getColor(R.color.right_ans_color)));
                }
            }
        }
    }
}
