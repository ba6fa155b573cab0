/*
 * Paints a question box with a colour resolved from a resource id against the given activity, then
 * returns a new Handler tied to the calling thread's Looper.
 */
package app.lesson;

import android.os.Handler;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.core.content.ContextCompat;

import app.base.BaseActivity;

public final class BackgroundColorHelper {
    public static Handler tintBackground(
            BaseActivity lessonActivityDv3,
            int colorResId,
            LinearLayoutCompat questionBox
    ) {
        questionBox.setBackgroundColor( ContextCompat.getColor(lessonActivityDv3, colorResId));
        return new Handler();
    }
}
