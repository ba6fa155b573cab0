package androidx.emoji2.text;

import android.widget.TextView;

/** R8-outlined app helper: whether a text view shows the given answer, ignoring case. */
public final class l_2 {
    public static boolean a(TextView view, String answer) {
        return answer.equalsIgnoreCase(view.getText().toString());
    }
}
