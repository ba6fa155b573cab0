/*
 * Sets a text view's background tint to one color, resolved through the given
 * LessonThreeFragment's resources, for all states.
 */
package app.lesson;

import android.content.res.ColorStateList;

import com.google.android.material.textview.MaterialTextView;

public final class TextTintHelper {
    public static void setTintColor(LessonThreeFragment screen, int colorResId, MaterialTextView textView) {
        textView.setBackgroundTintList(ColorStateList.valueOf(screen.getResources().getColor(colorResId)));
    }
}
