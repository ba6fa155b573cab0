/*
 * Handles a tap on one of four answer options of a LessonTwentyFragment, with caseIndex choosing
 * option A, B, C or the default D. A tap disables all four option texts, asks the fragment's
 * checkAnswer whether the tapped text is right, and tints that option's image with the right or
 * wrong colour. On a wrong answer an OptionHighlighter is posted to run 500 ms later. Every tap
 * posts a QuestionAdvancer2 to run 2000 ms later, so any highlight shows for about 1.5 s before
 * the next step.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

public final class DisabledOptionClickListener implements View.OnClickListener {
	/**
	 * Chooses which option this listener serves: 0 to 2 map to A to C, and any other value maps to
	 * D.
	 */
	public final int caseIndex
			;public final LessonTwentyFragment owner;
/**
 * Passed unchanged as the first argument of checkAnswer, together with the text of the tapped
 * option.
 */
public final int optionIndex;

	@Override
	public final void onClick(View view) {
        switch(caseIndex){
            case 0:
                LessonTwentyFragment owner=this.owner;
                int optionIndex=this.optionIndex;
                // Disabling every option before scoring means a second quick tap cannot be checked
                // while the delayed steps are still pending.
                owner.optionATextView.setEnabled(false);
                owner.optionBTextView.setEnabled(false);
                owner.optionCTextView.setEnabled(false);
                owner.optionDTextView.setEnabled(false);
                boolean isCorrect = owner.checkAnswer(optionIndex,owner.optionATextView.getText().toString());
                if (isCorrect) {
                    owner.optionAImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);

                }else{
                    owner.optionAImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // The number given to OptionHighlighter and QuestionAdvancer2 is not the case
                    // number: A passes 0, B passes 2, C passes 3 and D passes 1.
                    new Handler().postDelayed(new OptionHighlighter(owner, 0), 500);

                }

                new Handler().postDelayed(new QuestionAdvancer2(owner, 0), 2000);
                break;
            case 1:
                owner=this.owner;
                optionIndex=this.optionIndex;
                owner.optionATextView.setEnabled(false);
                owner.optionBTextView.setEnabled(false);
                owner.optionCTextView.setEnabled(false);
                owner.optionDTextView.setEnabled(false);
                isCorrect = owner.checkAnswer(optionIndex,owner.optionBTextView.getText().toString());
                if (isCorrect) {
                    owner.optionBImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);

                }else{
                    owner.optionBImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new OptionHighlighter(owner, 2), 500);
                }
                new Handler().postDelayed(new QuestionAdvancer2(owner, 2), 2000);
                break;
            case 2:
                owner=this.owner;
                optionIndex=this.optionIndex;
                owner.optionATextView.setEnabled(false);
                owner.optionBTextView.setEnabled(false);
                owner.optionCTextView.setEnabled(false);
                owner.optionDTextView.setEnabled(false);
                isCorrect = owner.checkAnswer(optionIndex,owner.optionCTextView.getText().toString());
                if (isCorrect) {
                    owner.optionCImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);

                }else{
                    owner.optionCImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new OptionHighlighter(owner, 3), 500);
                }
                new Handler().postDelayed(new QuestionAdvancer2(owner, 3), 2000);
                break;
            default:
                owner=this.owner;
                optionIndex=this.optionIndex;
                owner.optionATextView.setEnabled(false);
                owner.optionBTextView.setEnabled(false);
                owner.optionCTextView.setEnabled(false);
                owner.optionDTextView.setEnabled(false);
                isCorrect = owner.checkAnswer(optionIndex,owner.optionDTextView.getText().toString());
                if (isCorrect) {
                    owner.optionDImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                }else{
                    owner.optionDImage.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new OptionHighlighter(owner, 1), 500);
                }
                new Handler().postDelayed(new QuestionAdvancer2(owner, 1), 2000);

        }
	}

	/**
	 * The second int becomes caseIndex and the first becomes optionIndex, the reverse of the field
	 * order; so new DisabledOptionClickListener(f, 7, 1) serves option B with optionIndex 7.
	 */
	public DisabledOptionClickListener(LessonTwentyFragment target, int i, int i2) {
        this.caseIndex = i2; 
        this.owner = target;
        this.optionIndex = i;
	}
}
