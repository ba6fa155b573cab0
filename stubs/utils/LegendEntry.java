/*
 * Stand-in for MPAndroidChart's LegendEntry as app.chart.Legend names it: one label of the legend
 * and the colour of its form.
 */
package utils;

public class LegendEntry {
    public final String label;
    public final int formColor;

    public LegendEntry(String label, int formColor) {
        this.label = label;
        this.formColor = formColor;
    }
}
