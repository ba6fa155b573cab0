/*
 * Runs one of two delayed steps for a LessonTwentyOneFragment, chosen by caseIndex. Case 0 tints
 * the image of the option whose text matches the fragment's current answer. Every other case moves
 * the fragment to its next question, or to its reward dialog after the last one. It reads and
 * writes the fragment's fields directly, so it shares questionIndex with the fragment.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

public final class AnswerRunnable implements Runnable {
    public final int caseIndex; 
    public final LessonTwentyOneFragment owner;

	@Override
	public final void run() {
        ImageView imgView;
        switch(caseIndex){
            case 0:
                LessonTwentyOneFragment owner=this.owner;
                // Case 0 compares against options A, B and D in that order, ignoring case; the
                // first match gets the right-answer tint, and with no match every image stays as
                // it was.
                if (owner.currentAnswer.equalsIgnoreCase(owner.optionATextView.getText().toString())) {
                    imgView = owner.optionAImage;
                } else if (owner.currentAnswer.equalsIgnoreCase(owner.optionBTextView.getText().toString())) {
                    imgView = owner.optionBImage;
                } else if (owner.currentAnswer.equalsIgnoreCase(owner.optionDTextView.getText().toString())) {
                    imgView = owner.optionDImage;
                }else{
                    break;
                }
                imgView.setColorFilter(ContextCompat.getColor(owner.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                owner=this.owner;
                // Example: with questionCount 6, questionIndex 5 becomes 6, which fails the test,
                // so the reward dialog opens instead of a seventh question.
                owner.questionIndex++;
                if (owner.questionIndex < owner.questionCount) {
                    owner.showQuestion(owner.questionIndex);
                } else {
                    owner.showRewardDialog();
                }
                break;
            case 2:
                owner=this.owner;
                owner.questionIndex++;
                if (owner.questionIndex < owner.questionCount) {
                    owner.showQuestion(owner.questionIndex);
                } else {
                    owner.showRewardDialog();
                }
                break;
            default:
                owner=this.owner;
                owner.questionIndex++;
                if (owner.questionIndex < owner.questionCount) {
                    owner.showQuestion(owner.questionIndex);
                } else {
                    owner.showRewardDialog();
                }

        }
	}

	public AnswerRunnable(LessonTwentyOneFragment target, int i) {
        this.caseIndex = i; 
	this.owner = target;
	}
}
