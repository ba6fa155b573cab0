/*
 * Sets a MaterialButton's text colour from a colour resource resolved against the activity, then
 * returns a new Handler to the caller.
 */
package app.lesson;

import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import app.base.BaseActivity;

public final class ButtonColorHelper {
    public static Handler tintButton(BaseActivity activity, int colorId, MaterialButton materialButton) {
        materialButton.setTextColor(ContextCompat.getColor(activity, colorId));
        return new Handler();
    }
}
