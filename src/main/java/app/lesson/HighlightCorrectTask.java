/*
 * Tints one option button of a LessonFiveFragment with the right answer color once it has run, for
 * example when posted after a delay. Each case compares the fragment's currentAnswer against the
 * labels of three of the four option buttons. It checks them in a fixed order and tints the first
 * match. If none of the three labels match, nothing is tinted. The case index decides which button
 * is never examined.
 */
package app.lesson;

import android.content.res.ColorStateList;

import com.easy.learn.languages.translate.language.learning.R;
import com.google.android.material.button.MaterialButton;

public final class HighlightCorrectTask implements Runnable {
    /**
     * Selects the three buttons checked, in order: 0 checks 2, 1 and 4 (skipping 3); 1 checks 2, 3
     * and 4 (skipping 1); 2 checks 1, 3 and 4 (skipping 2); any other value checks 2, 3 and 1
     * (skipping 4).
     */
    public final int caseIndex;
    public final LessonFiveFragment owner;

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                LessonFiveFragment lessonFiveFragment = this.owner;
                MaterialButton rightOption = null;
                // The comparison ignores case, so an answer "Apple" matches a label "apple". If
                // two labels matched, only the first in this order would be tinted.
                if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton2.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton2;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton1.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton1;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton4.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton4;
                }
                // This is reached when the answer sits on the skipped button or on none of them.
                // The task then returns without changing any tint.
                if (rightOption == null) {
                    return;
                }

                // ColorStateList.valueOf makes one color for every state, so pressed or disabled
                // states show the same tint.
                rightOption.setBackgroundTintList(ColorStateList.valueOf(lessonFiveFragment.getResources().getColor(R.color.right_ans_color)));
                return;
            }
            case 1: {
                LessonFiveFragment lessonFiveFragment = this.owner;
                MaterialButton rightOption = null;
                if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton2.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton2;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton3.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton3;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton4.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton4;
                }
                if (rightOption == null) {
                    return;
                }

                rightOption.setBackgroundTintList(ColorStateList.valueOf(lessonFiveFragment.getResources().getColor(R.color.right_ans_color)));
                return;
            }
            case 2: {
                LessonFiveFragment lessonFiveFragment = this.owner;
                MaterialButton rightOption = null;
                if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton1.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton1;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton3.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton3;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton4.getText().toString())) {
                    rightOption = lessonFiveFragment.optionButton4;
                }
                if (rightOption == null) {
                    return;
                }

                rightOption.setBackgroundTintList(ColorStateList.valueOf(lessonFiveFragment.getResources().getColor(R.color.right_ans_color)));
                return;
            }

            // This branch also applies right_ans_color to the button it finds, the same as the
            // other cases.
            default: {
                LessonFiveFragment lessonFiveFragment = this.owner;
                MaterialButton wrongOption = null;
                if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton2.getText().toString())) {
                    wrongOption = lessonFiveFragment.optionButton2;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton3.getText().toString())) {
                    wrongOption = lessonFiveFragment.optionButton3;
                } else if (lessonFiveFragment.currentAnswer.equalsIgnoreCase(lessonFiveFragment.optionButton1.getText().toString())) {
                    wrongOption = lessonFiveFragment.optionButton1;
                }
                if (wrongOption == null) {
                    return;
                }

                wrongOption.setBackgroundTintList(ColorStateList.valueOf(lessonFiveFragment.getResources().getColor(R.color.right_ans_color)));
                return;
            }
        }
    }

    public HighlightCorrectTask(LessonFiveFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
