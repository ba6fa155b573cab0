/*
 * Tints, in the right-answer colour, the image of the option whose text equals a
 * LessonTwentyFragment's currentAnswer, ignoring case. The caseIndex chosen at construction leaves
 * one option out of the comparison: 0 skips A, 1 skips D, 2 skips B, and any other value skips C.
 * Within a case, the remaining three options are tried in letter order and only the first match is
 * tinted. In every branch, the colour is resolved through the fragment's hostActivity.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public final class OptionHighlighter implements Runnable {
    /**
     * Selects the branch in run; values other than 0, 1 and 2 use the default branch, which
     * compares A, B and D.
     */
    public final int caseIndex;
    public final LessonTwentyFragment reviewFragment;

    public OptionHighlighter(LessonTwentyFragment lessonTwentyFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.reviewFragment = lessonTwentyFragment;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                LessonTwentyFragment fragment = this.reviewFragment;
                ImageView imageView = null;
                // currentAnswer must be non-null before this runs, since equalsIgnoreCase is
                // called on it. Option texts are read from the views at run time.
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBTextView.getText().toString())) {
                    imageView = fragment.optionBImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCTextView.getText().toString())) {
                    imageView = fragment.optionCImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDTextView.getText().toString())) {
                    imageView = fragment.optionDImage;
                }
                // No match leaves every image unchanged; for example, in this branch an answer
                // equal only to option A's text tints nothing.
                if (imageView != null) {
                    // hostActivity must be set, because the colour is looked up through it.
                    imageView.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
            case 1: {
                LessonTwentyFragment fragment = this.reviewFragment;
                ImageView imageView = null;
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionATextView.getText().toString())) {
                    imageView = fragment.optionAImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBTextView.getText().toString())) {
                    imageView = fragment.optionBImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCTextView.getText().toString())) {
                    imageView = fragment.optionCImage;
                }
                if (imageView != null) {
                    imageView.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
            case 2: {
                LessonTwentyFragment fragment = this.reviewFragment;
                ImageView imageView = null;
                // Case 2 compares A, C and D; if both A and C hold the answer, only A is tinted.
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionATextView.getText().toString())) {
                    imageView = fragment.optionAImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCTextView.getText().toString())) {
                    imageView = fragment.optionCImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDTextView.getText().toString())) {
                    imageView = fragment.optionDImage;
                }
                if (imageView != null) {
                    imageView.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
            default: {
                LessonTwentyFragment fragment = this.reviewFragment;
                ImageView imageView = null;
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionATextView.getText().toString())) {
                    // The default branch compares A, B and D and serves caseIndex 3 as well as any
                    // other value outside 0 to 2.
                    imageView = fragment.optionAImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionBTextView.getText().toString())) {
                    imageView = fragment.optionBImage;
                } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDTextView.getText().toString())) {
                    imageView = fragment.optionDImage;
                }
                if (imageView != null) {
                    imageView.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            }
        }
    }
}
