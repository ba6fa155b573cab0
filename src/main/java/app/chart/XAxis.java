package app.chart;

import utils.DefaultValueFormatter;

/**
 * Class representing the x-axis labels settings.
 *
 */
public class XAxis extends AxisBase {
    public int labelSkip = 1;
    public int labelSpacing = 1;

    /**
     * where the labels are drawn relative to the chart
     */
    public XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxis() {
        yOffset = DefaultValueFormatter.convertDp(4f);
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }


}
