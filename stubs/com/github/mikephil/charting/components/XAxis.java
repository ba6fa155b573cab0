/*
 * Stand-in for MPAndroidChart's XAxis (not served here): the project's own copy app.chart.XAxis,
 * which holds its settings and public setters, under the library's name.
 */
package com.github.mikephil.charting.components;

public class XAxis extends app.chart.XAxis {
}
