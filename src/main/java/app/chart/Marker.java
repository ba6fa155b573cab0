package app.chart;

import android.graphics.Canvas;

import app.chartdata.Entry;
import app.highlight.Highlight;

/**
 * Interface that allows custom-drawn markers to be shown on the chart.
 *
 */
@SuppressWarnings("unused")
public interface Marker {
    /**
     * Refreshes the marker content for the given entry.
     *
     * @param e         The Entry the Marker belongs to.
     * @param highlight The highlight object of the highlighted value.
     */
    void refreshContent(Entry e, Highlight highlight);

    /**
     * Draws the marker on the given position with the given Canvas object.
     *
     * @param canvas  The canvas to draw.
     * @param posX    The x position to draw at.
     * @param posY    The y position to draw at.
     */
    void draw(Canvas canvas, float posX, float posY);
}
