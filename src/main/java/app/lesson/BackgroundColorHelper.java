package app.lesson;

import android.os.Handler;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.theme.ThemeResources;
import app.ui.ItemSource;

public final class BackgroundColorHelper {
    /**
     * Tints the box and returns a new Handler for the caller's delayed steps; that Handler binds
     * to the calling thread's looper.
     */
    public static Handler tintBackground(
            ItemSource lessonActivityDv3,
            int colorResId,
            LinearLayoutCompat questionBox
    ) {
        questionBox.setBackgroundColor( ThemeResources.getColor(lessonActivityDv3, colorResId));
        return new Handler();
    }
}
