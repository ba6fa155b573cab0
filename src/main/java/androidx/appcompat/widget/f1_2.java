package androidx.appcompat.widget;

import android.widget.TextView;

/** R8-outlined app helper: shows the sum of two numbers with a suffix and hands on a new builder. */
public final class f1_2 {
    public static StringBuilder a(int first, int second, StringBuilder builder, String suffix, TextView view) {
        view.setText(builder.append(first + second).append(suffix).toString());
        return new StringBuilder();
    }
}
