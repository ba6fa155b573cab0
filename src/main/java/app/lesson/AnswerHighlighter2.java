/*
 * Marks the correct choice of a LessonEighteenFragment question by tinting that option's layout in
 * the right-answer colour, run later as a Runnable. Each option's text view is passed, together
 * with the fragment's correctAnswerText, to an outside check.
 */
package app.lesson;

import android.graphics.PorterDuff;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public class AnswerHighlighter2 implements Runnable {
    public final LessonEighteenFragment baseFragment;

    public AnswerHighlighter2(LessonEighteenFragment lessonEighteenFragment) {
        this.baseFragment = lessonEighteenFragment;
    }

    @Override
    public void run() {
        String answer = this.baseFragment.correctAnswerText;
        // Options A, B and D are tested in that order, and only the first one that passes is
        // tinted; if none passes, nothing changes.
        if (androidx.emoji2.text.l_2.a(this.baseFragment.optionATextView, answer)) {
            this.baseFragment.optionALayout.setColorFilter(ContextCompat.getColor(this.baseFragment.getActivity(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
        } else if (androidx.emoji2.text.l_2.a(this.baseFragment.optionBTextView, this.baseFragment.correctAnswerText)) {
            this.baseFragment.optionBLayout.setColorFilter(ContextCompat.getColor(this.baseFragment.getActivity(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
        } else if (androidx.emoji2.text.l_2.a(this.baseFragment.optionDTextView, this.baseFragment.correctAnswerText)) {
            this.baseFragment.optionDLayout.setColorFilter(ContextCompat.getColor(this.baseFragment.getActivity(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
        }
    }
}
