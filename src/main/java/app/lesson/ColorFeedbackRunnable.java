/*
 * Picks option A, B or C by calling a check on each option's text view with the fragment's current
 * answer, in that order. It tints the image of the first option that passes with the right-answer
 * color. When no option passes, it returns without changing anything.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import com.easy.learn.languages.translate.language.learning.R;

public class ColorFeedbackRunnable implements Runnable {
    public final LessonFragment fragment;

    public ColorFeedbackRunnable(LessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LessonFragment current;
        ImageView imageView;
        if (androidx.emoji2.text.l_2.a(fragment.optionATextView, fragment.currentAnswer)) {
            current = fragment;
            imageView = current.optionAImage;
        } else if (androidx.emoji2.text.l_2.a(fragment.optionBTextView, fragment.currentAnswer)) {
            current = fragment;
            imageView = current.optionBImage;
        } else if (!androidx.emoji2.text.l_2.a(fragment.optionCTextView, fragment.currentAnswer))
            return;
        else {
            current = fragment;
            imageView = current.optionCImage;
        }
        // SRC_IN keeps the image's shape but replaces its colors with the tint, so the whole icon
        // takes the right-answer color.
        imageView.setColorFilter(ContextCompat.getColor(current.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
    }
}
