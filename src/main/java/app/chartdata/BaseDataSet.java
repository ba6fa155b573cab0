package app.chartdata;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import app.chart.YAxis.AxisDependency;
import app.datasets.IDataSet;
import formatter.ValueFormatter;
import utils.DefaultValueFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Base implementation of the IDataSet interface that holds the common styling and formatting state of a data set.
 */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    /**
     * List representing all colors that this DataSet contains; colors are picked by index modulo the list size.
     */
    public List<Integer> colors = null;
    /**
     * colors used for the value text
     */
    public List<Integer> valueColors = null;
    /**
     * the label string that describes the DataSet
     */
    public String label = "DataSet";
    /**
     * if true, values are drawn on the chart
     */
    public boolean drawValues = true;
    /**
     * the legend form
     */
    public int formSize = 3;
    /**
     * line width used for shapes on the legend
     */
    public float formLineWidth = Float.NaN;
    /**
     * dash length of the legend form line
     */
    public float formLineDashLength = Float.NaN;
    /**
     * if highlighted is enabled
     */
    public boolean highlightEnabled = true;
    /**
     * custom formatter that is used instead of the default one if set
     */
    public transient ValueFormatter valueFormatter;
    /**
     * the axis this DataSet should be plotted against.
     */
    public AxisDependency axisDependency = AxisDependency.LEFT;
    /**
     * the font size of value text
     */
    public float textSize = 17f;
    /**
     * Read by isVisible. No setter is defined here, so visibility changes through this public
     * field.
     */
    public boolean visible = true;

    /**
     * Constructor with label.
     *
     * @param label the label of the DataSet
     */
    public BaseDataSet(String label) {

        // Replaces the null field defaults with lists holding one entry each, so getColor,
        // getColorAt and getValueTextColor work straight away.
        this.colors = new ArrayList<>();
        this.valueColors = new ArrayList<>();

        // default color
        this.colors.add(Color.rgb(140, 234, 255));
        // default value text color
        this.valueColors.add(Color.BLACK);

        this.label = label;
    }

    /**
     * Returns the ValueFormatter used for this DataSet, or the default one if none is set.
     *
     * @return Value formatter
     */
    @Override
    public ValueFormatter getValueFormatter() {
        // When no formatter is set, the shared default formatter is used.
        if (valueFormatter == null) {
            return DefaultValueFormatter.defaultFormatter;
        }
        return valueFormatter;
    }

    @Override
    public boolean hasDefaultValueFormatter() {
        // Stays false once a formatter is set, because setValueFormatter ignores null and cannot
        // restore the default.
        return (valueFormatter == null);
    }

    @Override
    public List<Integer> getColors() {
        // Returns the field itself, so changes made by the caller change this data set's colors.
        return colors;
    }

    /**
     * Replaces all colors of this DataSet with the given color.
     *
     * @param color the targeted color
     */
    public void setColor(int color) {

        // colors is public and may have been set to null from outside.
        if (colors == null) {
            colors = new ArrayList<>();
        }
        // Afterwards the list holds exactly this one color.
        colors.clear();
        colors.add(color);
    }

    @Override
    public int getColor() {
        // Needs at least one color; an empty list throws IndexOutOfBoundsException.
        return colors.get(0);
    }

    @Override
    public int getColorAt(int index) {
        // Wraps around the list: with three colors, index 7 gives colors.get(1). An empty list
        // throws ArithmeticException from the modulo. A negative index gives a negative remainder
        // and throws.
        return colors.get(index % colors.size());
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        if (f == null)
            return;
        else
            valueFormatter = f;
    }

    @Override
    public boolean isDrawValues() {
        return drawValues;
    }

    /**
     * if true, values are drawn on the chart
     *
     * @param enabled
     */
    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /**
     * Returns the value text color for the given index, wrapping around the list of value colors.
     *
     * @return
     */
    @Override
    public int getValueTextColor(int index) {
        // Same wrapping as getColorAt. With only the default entry, every index returns black.
        return valueColors.get(index % valueColors.size());
    }

    @Override
    public int getForm() {
        return formSize;
    }

    /**
     * line width used for shapes on the legend
     *
     * @return
     */
    @Override
    public float getFormLineWidth() {
        // NaN unless set directly. NaN is unequal even to itself, so test it with Float.isNaN.
        return formLineWidth;
    }

    /**
     * no dash path effect is used for the legend form line
     *
     * @return
     */
    @Override
    public DashPathEffect getFormLineDashEffect() {
        return null;
    }

    /**
     * dash length of the legend form line
     *
     * @return
     */
    @Override
    public float getFormLineDashLength() {
        // Also NaN unless set directly; test it with Float.isNaN.
        return formLineDashLength;
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public Typeface getValueTypeface() {
        return null;
    }

}
