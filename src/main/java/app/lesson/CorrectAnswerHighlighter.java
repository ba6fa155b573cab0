/*
 * Tints the image of the option whose text equals a LessonTwentyOneFragment's currentAnswer,
 * ignoring case, in the right-answer colour. The caseIndex given at construction picks which three
 * options are compared: 0 checks B, C and D; 1 checks A, B and C; any other value checks A, C and
 * D. Each branch takes the first match in that order, so at most one image is tinted per run.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public final class CorrectAnswerHighlighter implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 goes to the default branch.
     */
    public final int caseIndex;
    public final LessonTwentyOneFragment quizFragment;

    public CorrectAnswerHighlighter(LessonTwentyOneFragment lessonTwentyOneFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.quizFragment = lessonTwentyOneFragment;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                LessonTwentyOneFragment fragment = this.quizFragment;
                ImageView imageView = null;
                // currentAnswer is dereferenced here, so it must be set before this runs. Option
                // texts are read from the views at run time, not at construction.
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBTextView.getText().toString())) {
                    imageView = fragment.optionBImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCTextView.getText().toString())) {
                    imageView = fragment.optionCImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDTextView.getText().toString())) {
                    imageView = fragment.optionDImage;
                }
                // With no match, for example when only option A holds the answer in this branch,
                // no image changes and run simply ends.
                if (imageView != null) {
                    imageView.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
            case 1: {
                LessonTwentyOneFragment fragment = this.quizFragment;
                ImageView imageView = null;
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionATextView.getText().toString())) {
                    imageView = fragment.optionAImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBTextView.getText().toString())) {
                    imageView = fragment.optionBImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCTextView.getText().toString())) {
                    imageView = fragment.optionCImage;
                }
                if (imageView != null) {
                    // This branch resolves the colour through the fragment's hostActivity, while
                    // the other two use requireContext(), which throws if the fragment is not
                    // attached.
                    imageView.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
            default: {
                LessonTwentyOneFragment fragment = this.quizFragment;
                ImageView imageView = null;
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionATextView.getText().toString())) {
                    imageView = fragment.optionAImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCTextView.getText().toString())) {
                    imageView = fragment.optionCImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDTextView.getText().toString())) {
                    imageView = fragment.optionDImage;
                }
                if (imageView != null) {
                    imageView.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
        }
    }
}
