package app.chart;

import android.graphics.Color;
import android.graphics.Paint;

import utils.DefaultValueFormatter;

/**
 * Class representing the y-axis labels settings and its entries.
 *
 */
@SuppressWarnings("unused")
public class YAxis extends AxisBase {
    public boolean drawTopLabel = true;

    /**
     * Color of the labels
     */
    public int labelColor = Color.GRAY;

    /**
     * width of the axis line
     */
    public float axisLineWidth = 1f;

    /**
     * the space that is left out on the top (as a percentage of the total range)
     */
    public float spaceTop = 10f;

    /**
     * the space that is left out on the bottom (as a percentage of the total range)
     */
    public float spaceBottom = 10f;


    /**
     * the position of the y-labels relative to the chart
     */
    public int labelPosition = 1;

    /**
     * the max width the Y-Axis can have (in dp). default = no restriction
     */
    public float maxWidth = Float.POSITIVE_INFINITY;


    /**
     * the axis this YAxis should be attached to
     */
    public AxisDependency linkedAxis;

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
        linkedAxis = position;
        yOffset = 0f;
    }


    @Override
    public void computeAxisValues(float yMin, float yMax) {
        float min = yMin;
        float max = yMax;

        if (hasCustomMin) {
            min = this.min;
        }

        if (hasCustomMax) {
            max = this.max;
        }

        float range = Math.abs(max - min);

        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }



        // percentage space
        if (!hasCustomMin) {
            this.min = min - (range / 100f) * spaceBottom;
        }

        if (!hasCustomMax) {
            this.max = (range / 100f) * spaceTop + max;
        }

        this.range = Math.abs(this.max - this.min);
    }







    /**
     * Calculates the required width the y-axis labels require by taking into
     * account the maximum text width that the labels might take.
     *
     * @param labelFont the label Paint object used for drawing the text.
     * @return the required width for this axis
     */
    public float getRequiredWidth(Paint labelFont) {

        labelFont.setTextSize (textSize);

        String label = getLongestLabel();
        float width = (int) labelFont.measureText(label);

        width += xOffset * 2f;

        float minWidth = maxWidth;

        if (minWidth > 0 && minWidth != Float.POSITIVE_INFINITY) {
            minWidth = DefaultValueFormatter.convertDp(minWidth);
        }

        return Math.max(0f, Math.min(width, minWidth > 0.0 ? minWidth : width));
    }



    /**
     * returns true if the axis is drawn
     *
     */
    public boolean isAxisDrawn() {
        return enabled && labelPosition == 1;
    }

    /**
     * Sets the space left out on the top, as a percentage of the total range.
     */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }




}
