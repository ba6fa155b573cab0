/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served here): an axis value that is a
 * whole number n shows the n-th given label; any other value shows nothing.
 */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

import app.chart.AxisBase;
import formatter.ValueFormatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || index != (int) value) {
            return "";
        }
        return values[index];
    }
}
