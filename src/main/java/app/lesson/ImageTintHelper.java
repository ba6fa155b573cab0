/*
 * Tints an ImageView with one solid colour, read from a colour resource through the activity's
 * application context.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.base.BaseActivity;

public final class ImageTintHelper {

    public static void setTint(BaseActivity activity, int colorId, ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity.getApplicationContext(), colorId)));
    }
}
