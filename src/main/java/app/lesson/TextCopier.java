/*
 * Copies the text of the first TextView into the second as a plain String.
 */
package app.lesson;

import android.widget.TextView;

public final class TextCopier {

    public static void copyText(TextView true_answer, TextView option_1) {
        option_1.setText(true_answer.getText().toString());
    }

}
