/*
 * Tints the layout of one of three answer options with the right answer colour, using the
 * ContextCompat colour resolved through the owner's host activity.
 */
package app.lesson;

import android.graphics.PorterDuff;

import androidx.emoji2.text.l_2;

import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public class AnswerColorRunnable implements Runnable {
    public final LessonEighteenFragment owner;
    public AnswerColorRunnable(LessonEighteenFragment   owner) {
        this.owner = owner;

    }
    @Override
    public void run() {
        // The checks run in the order A, B, C, and only the first one that passes is tinted. If
        // none passes, nothing changes. SRC_IN keeps each drawn pixel's alpha but paints it in the
        // tint colour.
        if (l_2.a(owner.optionATextView,owner.correctAnswerText))
            owner.optionALayout.setColorFilter(ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
        else if(l_2.a(owner.optionBTextView,owner.correctAnswerText))
            owner.optionBLayout.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
        else if(l_2.a(owner.optionCTextView,owner.correctAnswerText))
            owner.optionCLayout.setColorFilter( ContextCompat.getColor(owner.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
    }
}
