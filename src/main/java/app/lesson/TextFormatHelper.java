/*
 * Shows text followed by the number, e.g. "Q" and 3 display "Q3".
 */
package app.lesson;

import android.widget.TextView;

public final class TextFormatHelper {

    public static void setFormattedText(String text, int progressIndex, TextView textView) {
        textView.setText(text + progressIndex);
    }
}
