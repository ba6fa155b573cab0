/*
 * Stand-in for MPAndroidChart's Entry as the copied chart data classes (app.chartdata) name it:
 * the copied ChartEntry (its BaseEntry half, the y value) plus the x value.
 */
package app.chartdata;

public class Entry extends ChartEntry {
    public float x;

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
