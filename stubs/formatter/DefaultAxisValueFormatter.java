/*
 * Stand-in for MPAndroidChart's DefaultAxisValueFormatter as app.chart.AxisBase names it: the value
 * with a fixed number of decimals.
 */
package formatter;

import java.text.DecimalFormat;

import app.chart.AxisBase;

public class DefaultAxisValueFormatter extends ValueFormatter {
    public final int decimals;
    private final DecimalFormat format;

    public DefaultAxisValueFormatter(int decimals) {
        this.decimals = decimals;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
