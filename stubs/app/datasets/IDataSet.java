/*
 * Stand-in for MPAndroidChart's IDataSet as the copied chart data classes (app.chartdata) name it:
 * what a data set offers the chart data (ranges and entries) and what BaseDataSet implements.
 */
package app.datasets;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

import app.chart.YAxis.AxisDependency;
import app.chartdata.Entry;
import formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    T getEntryForXValue(float xValue, float closestToY);

    AxisDependency getAxisDependency();

    ValueFormatter getValueFormatter();

    boolean hasDefaultValueFormatter();

    void setValueFormatter(ValueFormatter f);

    List<Integer> getColors();

    int getColor();

    int getColorAt(int index);

    String getLabel();

    boolean isVisible();

    boolean isHighlightEnabled();

    boolean isDrawValues();

    void setDrawValues(boolean enabled);

    int getValueTextColor(int index);

    int getForm();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

    float getFormLineDashLength();

    float getTextSize();

    Typeface getValueTypeface();
}
