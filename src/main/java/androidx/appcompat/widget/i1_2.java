package androidx.appcompat.widget;

import com.google.android.material.button.MaterialButton;

/** R8-outlined app helper: whether a button shows the given text. */
public final class i1_2 {
    public static boolean a(MaterialButton button, String text) {
        return text.equals(button.getText().toString());
    }
}
