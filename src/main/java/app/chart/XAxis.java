package app.chart;

import utils.DefaultValueFormatter;

/**
 * Class representing the x-axis labels settings.
 *
 */
public class XAxis extends AxisBase {
    public int labelSkip = 1;
    public int labelSpacing = 1;

    public XAxis() {
        yOffset = DefaultValueFormatter.convertDp(4f);
    }


}
