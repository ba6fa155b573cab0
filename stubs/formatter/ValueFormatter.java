/*
 * Stand-in for MPAndroidChart's ValueFormatter as the copied chart classes (app.chart, app.chartdata)
 * name it: turns an axis or entry value into its label.
 */
package formatter;

import app.chart.AxisBase;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value, AxisBase axis);
}
