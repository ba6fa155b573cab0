/*
 * Stand-in for MPAndroidChart's Entry (not served here): one point (x, y) of a data set, on the
 * project's own copy app.chartdata.ChartEntry (through app.chartdata.Entry).
 */
package com.github.mikephil.charting.data;

public class Entry extends app.chartdata.Entry {
    public Entry(float x, float y) {
        super(x, y);
    }
}
