package app.chart;

import android.graphics.Color;

/**
 * This class encapsulates everything the chart components have in common.
 *
 */
public abstract class ComponentBase {

    /**
     * flag that indicates if this component is enabled or not
     */
    public boolean enabled = true;

    /**
     * the offset in pixels this component has on the x-axis
     */
    public float xOffset = 5f;

    /**
     * the offset in pixels this component has on the Y-Axis
     */
    public float yOffset = 5;

    /**
     * the text size of the labels
     */
    public float textSize = 10f;

    /**
     * the text color to use
     */
    public int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

}
