package app.lesson;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import theme.ThemeResources;
import ui.ItemSource;

public final class ImageTintHelper {

    /**
     * ColorStateList.valueOf gives one colour for every state, so the tint does not change when
     * the view is pressed or disabled.
     */
    public static void setTint(ItemSource activity, int colorId, ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(ThemeResources.b(activity.getApplicationContext(), colorId)));
    }
}
