/*
 * Stand-in for MPAndroidChart's Legend (not served here): the project's own copy app.chart.Legend
 * under the library's name. LineChart fills its entries from the data sets.
 */
package com.github.mikephil.charting.components;

public class Legend extends app.chart.Legend {
}
