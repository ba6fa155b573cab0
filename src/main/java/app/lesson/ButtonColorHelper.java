package app.lesson;

import android.os.Handler;

import com.google.android.material.button.MaterialButton;

public final class ButtonColorHelper {
    /**
     * Only the text colour changes. The returned Handler is new and tied to the calling thread's
     * Looper.
     */
    public static Handler tintButton(e.i_2 activity, int colorId, MaterialButton materialButton) {
        materialButton.setTextColor(b0.a_2.b(activity, colorId));
        return new Handler();
    }
}
