/*
 * Stand-in for MPAndroidChart's Utils as the copied chart classes (app.chart, app.chartdata) name
 * it: dp to pixels on the device's density, and the default formatter of data set values.
 */
package utils;

import android.content.res.Resources;

import formatter.DefaultAxisValueFormatter;
import formatter.ValueFormatter;

public final class DefaultValueFormatter {
    public static final ValueFormatter defaultFormatter = new DefaultAxisValueFormatter(1);

    public static float convertDp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
