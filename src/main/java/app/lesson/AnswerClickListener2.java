/*
 * Handles a tap on one answer button of a LessonFiveFragment: mode 0 grades the text of
 * optionButton2, and any other mode grades optionButton4. Both branches first disable all four
 * buttons, then pass fragment.score and the button text to fragment.check, and tint the button
 * with the right or wrong answer color depending on the result. A wrong answer also posts
 * HighlightCorrectTask after 500 ms. Every tap posts NextQuestionTask3 after 2000 ms, with 2 as
 * the extra argument in mode 0 and 3 otherwise.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

public final class AnswerClickListener2 implements View.OnClickListener {
    public final int mode;
    public final LessonFiveFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                LessonFiveFragment fragment = this.fragment;

                // All four buttons are disabled before grading, so more taps cannot run check
                // again while the delayed tasks are still pending.
                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);

                if (fragment.check(fragment.score, fragment.optionButton2.getText().toString())) {
                    fragment.optionButton2.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {
                    fragment.optionButton2.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    // The wrong tint shows alone for 500 ms before HighlightCorrectTask runs, and
                    // the next-question task follows 1500 ms after that.
                    new Handler().postDelayed(new HighlightCorrectTask(fragment, 2), 500);
                }

                new Handler().postDelayed(new NextQuestionTask3(fragment, 2), 2000);
                return;
            }
            // Any mode other than 0 lands here, so values such as 1 or -1 all grade optionButton4.
            default: {
                LessonFiveFragment fragment = this.fragment;

                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);


                if (fragment.check(fragment.score, fragment.optionButton4.getText().toString())) {
                    fragment.optionButton4.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {
                    fragment.optionButton4.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    new Handler().postDelayed(new HighlightCorrectTask(fragment, 3), 500);
                }

                // Here the next question follows after 2000 ms, as in mode 0.
                new Handler().postDelayed(new NextQuestionTask3(fragment, 3), 2000);
                return;
            }
        }
    }

    public AnswerClickListener2(LessonFiveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
