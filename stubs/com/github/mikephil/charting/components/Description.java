/*
 * Stand-in for MPAndroidChart's Description (not served here): the project's own copy
 * app.chart.Description under the library's name. No text is given to it, so nothing is drawn.
 */
package com.github.mikephil.charting.components;

public class Description extends app.chart.Description {
}
