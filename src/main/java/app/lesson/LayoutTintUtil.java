package app.lesson;

import android.content.res.ColorStateList;
import android.widget.RelativeLayout;

/**
 * Applies a tint color resource to a {@link RelativeLayout}'s background.
 */
public final class LayoutTintUtil {

    public static void tintLayout(LessonThreeFragment fragment, int colorRes, RelativeLayout layout) {
        // Fragment.getResources() throws IllegalStateException when the fragment is not attached
        // to a context.
        layout.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(colorRes)));
    }
}
