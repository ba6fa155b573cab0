/*
 * Handles a tap on one of the four answer options in LessonTwentyOneFragment. The `option` field
 * picks which option text is read and which option image is tinted. Each branch locks all four
 * option text views and passes the option's text and `answerIndex` to `checkAnswer`. It then tints
 * that option's image with the right or wrong color. After a wrong pick it posts a follow-up task
 * at 500 ms, and after every pick it posts another task at 2000 ms.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

public final class AnswerClickListener6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 reads and tints option A, 1 option B, 2 option C, and any
     * other value option D.
     */
    public final int option;
    public final LessonTwentyOneFragment fragment;
    /**
     * Passed unchanged to `checkAnswer` together with the tapped option's text.
     */
    public final int answerIndex;

    @Override
    public final void onClick(View v) {
        // Every branch disables the four option text views before scoring, so they stay disabled
        // while the delayed tasks posted below are pending.
        switch (this.option) {
            case 0: {
                LessonTwentyOneFragment fragment = this.fragment;
                int n = this.answerIndex;
                fragment.optionATextView.setEnabled(false);
                fragment.optionBTextView.setEnabled(false);
                fragment.optionCTextView.setEnabled(false);
                fragment.optionDTextView.setEnabled(false);
                String string = fragment.optionATextView.getText().toString();
                // `checkAnswer` decides the tint: true gives `right_ans_color`, false gives
                // `wrong_ans_color`, applied with SRC_IN so the image keeps its shape and takes
                // the solid color.
                if (fragment.checkAnswer(n, string)) {
                    fragment.optionAImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.optionAImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // Only on a wrong pick does a CorrectAnswerHighlighter run after 500 ms; the
                    // code passed to it differs per branch (0 here, 2 for B, 1 for D).
                    new Handler().postDelayed(new CorrectAnswerHighlighter(fragment, 0), 500L);
                }
                // Posted on both outcomes, and 1500 ms after the 500 ms task, so on a wrong pick
                // that task always runs first; the no-argument Handler binds to the click thread's
                // Looper.
                new Handler().postDelayed(new AnswerRunnable(fragment, 1), 2000L);
                break;
            }
            case 1: {
                LessonTwentyOneFragment fragment = this.fragment;
                int n = this.answerIndex;
                fragment.optionATextView.setEnabled(false);
                fragment.optionBTextView.setEnabled(false);
                fragment.optionCTextView.setEnabled(false);
                fragment.optionDTextView.setEnabled(false);
                String string = fragment.optionBTextView.getText().toString();
                if (fragment.checkAnswer(n, string)) {
                    fragment.optionBImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                }
                else {
                    fragment.optionBImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new CorrectAnswerHighlighter(fragment, 2), 500L);
                }
                new Handler().postDelayed(new AnswerRunnable(fragment, 3), 2000L);
                break;
            }
            case 2: {
                LessonTwentyOneFragment fragment = this.fragment;
                int n = this.answerIndex;
                fragment.optionATextView.setEnabled(false);
                fragment.optionBTextView.setEnabled(false);
                fragment.optionCTextView.setEnabled(false);
                fragment.optionDTextView.setEnabled(false);
                String string = fragment.optionCTextView.getText().toString();
                if (fragment.checkAnswer(n, string)) {
                    fragment.optionCImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.optionCImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // In branch C the wrong-pick task is an AnswerRunnable with code 0 rather than
                    // a CorrectAnswerHighlighter, and the 2000 ms task is a QuizAdvancer.
                    new Handler().postDelayed(new AnswerRunnable(fragment, 0), 500L);
                }
                new Handler().postDelayed(new QuizAdvancer(fragment), 2000L);
                break;
            }
            default: {
                LessonTwentyOneFragment fragment = this.fragment;
                int n = this.answerIndex;
                fragment.optionATextView.setEnabled(false);
                fragment.optionBTextView.setEnabled(false);
                fragment.optionCTextView.setEnabled(false);
                fragment.optionDTextView.setEnabled(false);
                String string = fragment.optionDTextView.getText().toString();
                if (fragment.checkAnswer(n, string)) {
                    // This branch resolves the colors through `fragment.hostActivity` instead of
                    // `requireContext()`.
                    fragment.optionDImage.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.optionDImage.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new CorrectAnswerHighlighter(fragment, 1), 500L);
                }
                new Handler().postDelayed(new AnswerRunnable(fragment, 2), 2000L);
            }
        }
    }

    /**
     * The argument order differs from the field order: the second argument becomes `answerIndex`
     * and the third becomes `option`, so `new AnswerClickListener6(f, 4, 1)` handles option B for
     * answer 4.
     */
    public AnswerClickListener6(LessonTwentyOneFragment lessonTwentyOneFragment, int n, int n2) {
        this.option = n2;
        this.fragment = lessonTwentyOneFragment;
        this.answerIndex = n;
    }
}
