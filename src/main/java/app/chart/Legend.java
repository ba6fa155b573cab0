/*
 * Holds the chart legend's state: an entry array, label, form-flag and extra-entry lists, and form
 * size and line width.
 */
package app.chart;

import utils.DefaultValueFormatter;
import utils.LegendEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing the legend of the chart.
 *
 */
@SuppressWarnings("unused")
public class Legend extends ComponentBase {

    public LegendEntry[] entries = new LegendEntry[]{};


    public float formSize = 0f;

    public float formLineWidth = 0f;

    public List<LegendEntry> labels = new ArrayList<>(16);

    public List<Boolean> formEnabled = new ArrayList<>(16);

    public List<LegendEntry> extraEntries = new ArrayList<>(16);

    /**
     * Replaces the raw ComponentBase defaults with 10, 5 and 3 passed through
     * DefaultValueFormatter.convertDp.
     */
    public Legend() {
        textSize = DefaultValueFormatter.convertDp(10f);
        xOffset = DefaultValueFormatter.convertDp(5f);
        yOffset = DefaultValueFormatter.convertDp(3f);
    }




}
