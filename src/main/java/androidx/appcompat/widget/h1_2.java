package androidx.appcompat.widget;

import android.widget.TextView;

/** R8-outlined app helper: shows a number followed by a suffix. */
public final class h1_2 {
    public static void a(StringBuilder builder, int number, String suffix, TextView view) {
        view.setText(builder.append(number).append(suffix).toString());
    }
}
