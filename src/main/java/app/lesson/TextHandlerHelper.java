/*
 * Sets the text, then returns a new Handler bound to the calling thread's Looper.
 */
package app.lesson;

import android.os.Handler;
import android.widget.TextView;

public final class TextHandlerHelper {

    public static Handler setTextAndGetHandler(TextView textView, String text) {
        textView.setText(text);
        return new Handler();
    }
}
