package androidx.appcompat.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/** R8-outlined app helper: gives a dialog window a background of one colour (0 = transparent). */
public final class g1_2 {
    public static void a(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
