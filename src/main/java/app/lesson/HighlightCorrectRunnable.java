/*
 * Delayed step posted after a wrong answer in a LessonEighteenFragment. It tints the image of the
 * option tied to the fragment's correctAnswerText with the right-answer colour.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

// Tints the option that holds the correct answer; option B is not checked
public class HighlightCorrectRunnable implements Runnable {
    public final LessonEighteenFragment owner;

	@Override
	public void run() {
        LessonEighteenFragment owner = this.owner;
        String answer = owner.correctAnswerText;
        ImageView imgView;
        // Options are tried in the order A, C, D. The first one for which the check returns true
        // is tinted, and if none does the method returns without changing anything.
        if (androidx.emoji2.text.l_2.a(owner.optionATextView, answer)) {
            imgView = owner.optionALayout;
        } else if (androidx.emoji2.text.l_2.a(owner.optionCTextView, answer)) {
            imgView = owner.optionCLayout;
        } else if (androidx.emoji2.text.l_2.a(owner.optionDTextView, answer)) {
            imgView = owner.optionDLayout;
        } else {
            return;
        }
        imgView.setColorFilter(ContextCompat.getColor(owner.getActivity(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
	}

	public HighlightCorrectRunnable(LessonEighteenFragment target) {
	 this.owner = target;
	}
}
