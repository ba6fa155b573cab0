/*
 * Stand-in for MPAndroidChart's YAxis (not served here): the project's own copy app.chart.YAxis,
 * which holds its settings, range and public setters, under the library's name.
 */
package com.github.mikephil.charting.components;

public class YAxis extends app.chart.YAxis {
    public YAxis(AxisDependency position) {
        super(position);
    }
}
