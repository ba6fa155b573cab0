package app.chart;

import formatter.DefaultAxisValueFormatter;
import formatter.ValueFormatter;
import utils.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base-class of all axes.
 */
public abstract class AxisBase extends ComponentBase {



    public int labelCount;


    public ValueFormatter formatter;



    public float[] values = new float[] {};

    public float[] centeredValues = new float[] {};


    /**
     * the number of decimal digits to use
     */
    public int decimals;



    public float scaleFactor = 1f;

    public boolean isDrawLabels = false;

    public boolean isDrawGridLines = true;

    public boolean isForced = false;


    /**
     * extra space below the minimum value
     */
    public float minOffset = 0f;

    /**
     * extra space above the maximum value
     */
    public float maxOffset = 0f;

    /**
     * flag that indicates if the min-value has been customized
     */
    public boolean hasCustomMin = false;

    /**
     * flag that indicates if the max-value has been customized
     */
    public boolean hasCustomMax = false;

    /**
     * the topmost axis value
     */
    public float max = 0f;

    /**
     * the bottommost axis value
     */
    public float min = 0f;

    /**
     * the total range of values this axis covers
     */
    public float range = 0f;

    public List<LimitLine> limitLines;

    /**
     * the smallest step between two axis labels, used when granularityEnabled is set
     */
    public float granularity = 1f;

    public boolean granularityEnabled = false;

    public boolean isDrawAxisLine = true;


    public AxisBase() {
        textSize = DefaultValueFormatter.convertDp(10f);
        xOffset = DefaultValueFormatter.convertDp(5f);
        yOffset = DefaultValueFormatter.convertDp(5f);

        limitLines = new ArrayList<>();
    }

    public ValueFormatter getValueFormatter() {
        if (formatter == null
                || (formatter instanceof DefaultAxisValueFormatter
                && ((DefaultAxisValueFormatter) formatter).decimals != decimals))
            formatter = new DefaultAxisValueFormatter(decimals);
        return formatter;
    }



    public String getFormattedLabel(int index) {

        if (index < 0 || index >= values.length)
            return "";
        else
            return getValueFormatter().getFormattedValue(values[index], this);
    }



    public String getLongestLabel() {

        String longest = "";

        for (int i = 0; i < values.length; i++) {
            String text = getFormattedLabel(i);

            if (text != null && longest.length() < text.length())
                longest = text;
        }
        return longest;
    }






    /**
     * Calculate the min, max and range values of the specified axis with the given
     * values.
     */
    public void computeAxisValues(float yMin, float yMax) {

        float min = (hasCustomMin) ? this.min : yMin - minOffset;
        float max = (hasCustomMax) ? this.max : yMax + maxOffset;

        float range = Math.abs(max - min);

        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
        }

        this.min = min;
        this.max = max;
        this.range = Math.abs(max - min);
    }
    public boolean isLabelsEnabled() {
        return (isForced && labelCount > 0);
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        isDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        isDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        isDrawLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }

    public void setAxisMinimum(float min) {
        hasCustomMin = true;
        this.min = min;
        range = Math.abs(max - min);
    }

    public void setAxisMaximum(float max) {
        hasCustomMax = true;
        this.max = max;
        range = Math.abs(max - min);
    }


}
