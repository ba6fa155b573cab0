package app.lesson;

import android.content.Context;

public final class ResourceTextBuilder {

    /**
     * Appends the resolved string, the middle text and the number to the builder
     * and returns the builder's content.
     */
    public static String appendResourceText(Context context, int resId, StringBuilder sb, String middle, int number) {
        // The builder is appended to, not cleared, so earlier content stays. With the resource
        // resolving to "Quiz", middle "# " and number 3, an empty builder gives "Quiz# 3".
        sb.append(context.getString(resId)).append(middle).append(number);
        return sb.toString();
    }

}
