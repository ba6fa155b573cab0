/*
 * Handles a tap on one of four answer options of a LessonEighteenFragment, with caseIndex choosing
 * option A, B, C or the default D. Each tap makes all four option texts unclickable, asks the
 * fragment's checkAnswer about the tapped text, and tints that option's image with the right or
 * wrong colour. A wrong answer schedules a follow-up runnable 500 ms later, and every tap
 * schedules a second one 2000 ms later; both delays count from the tap. Each option has its own
 * pair of runnable classes, all built from the same fragment.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

public final class LessonAnswerClickListener implements View.OnClickListener {
    public final int caseIndex; 
    public final LessonEighteenFragment owner;
    /**
     * Passed unchanged as the first argument of checkAnswer, alongside the text of the option this
     * listener serves.
     */
    public final int optionIndex;

	@Override
	public final void onClick(View view) {
        switch(caseIndex){
            case 0:
                LessonEighteenFragment owner=this.owner;
                int optionIndex=this.optionIndex;
                // Turning off clicks on every option before scoring keeps a second tap from being
                // checked while the delayed steps are still pending.
                owner.optionATextView.setClickable(false);
                owner.optionBTextView.setClickable(false);
                owner.optionCTextView.setClickable(false);
                owner.optionDTextView.setClickable(false);
                boolean isCorrect = owner.checkAnswer(optionIndex,owner.optionATextView.getText().toString());
                if (isCorrect) {
                    owner.optionALayout.setColorFilter( ContextCompat.getColor(owner.getActivity(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);

                }else{
                    owner.optionALayout.setColorFilter( ContextCompat.getColor(owner.getActivity(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new androidx.emoji2.text.k_2(owner), 500);
                }

                new Handler().postDelayed(new androidx.appcompat.widget.d1_2(owner), 2000);
                break;
            case 1:
                owner=this.owner;
                optionIndex=this.optionIndex;
                owner.optionATextView.setClickable(false);
                owner.optionBTextView.setClickable(false);
                owner.optionCTextView.setClickable(false);
                owner.optionDTextView.setClickable(false);
                isCorrect = owner.checkAnswer(optionIndex,owner.optionBTextView.getText().toString());
                if (isCorrect) {
                    owner.optionBLayout.setColorFilter( ContextCompat.getColor(owner.getActivity(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);

                }else{
                    owner.optionBLayout.setColorFilter( ContextCompat.getColor(owner.getActivity(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // For option B the wrong-answer step is HighlightCorrectRunnable, which tints
                    // the correct option among A, C and D. StepAdvancer follows at 2000 ms.
                    new Handler().postDelayed(new HighlightCorrectRunnable(owner), 500);
                }
                new Handler().postDelayed(new StepAdvancer(owner), 2000);
                break;
            case 2:
                owner=this.owner;
                optionIndex=this.optionIndex;
                owner.optionATextView.setClickable(false);
                owner.optionBTextView.setClickable(false);
                owner.optionCTextView.setClickable(false);
                owner.optionDTextView.setClickable(false);
                isCorrect = owner.checkAnswer(optionIndex,owner.optionCTextView.getText().toString());
                if (isCorrect) {
                    owner.optionCLayout.setColorFilter( ContextCompat.getColor(owner.getActivity(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);

                }else{
                    owner.optionCLayout.setColorFilter( ContextCompat.getColor(owner.getActivity(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new AnswerHighlighter2(owner), 500);
                }
                new Handler().postDelayed(new NextQuestionTask5(owner), 2000);
                break;
            default:
                owner=this.owner;
                optionIndex=this.optionIndex;
                owner.optionATextView.setClickable(false);
                owner.optionBTextView.setClickable(false);
                owner.optionCTextView.setClickable(false);
                owner.optionDTextView.setClickable(false);
                isCorrect = owner.checkAnswer(optionIndex,owner.optionDTextView.getText().toString());
                if (isCorrect) {
                    // Unlike the other three cases, option D resolves its colours against the
                    // fragment's hostActivity field rather than getActivity().
                    owner.optionDLayout.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                }else{
                    owner.optionDLayout.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new AnswerColorRunnable(owner), 500);
                }
                new Handler().postDelayed(new NextQuestionRunnable3(owner), 2000);

        }
	}

	/**
	 * The second int becomes caseIndex and the first becomes optionIndex; so new
	 * LessonAnswerClickListener(f, 4, 2) serves option C with optionIndex 4.
	 */
	public LessonAnswerClickListener(LessonEighteenFragment target, int i, int i2) {
        this.caseIndex = i2; 
        this.owner = target;
        this.optionIndex = i;
	}
}
