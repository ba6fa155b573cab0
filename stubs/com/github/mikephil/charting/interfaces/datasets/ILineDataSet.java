/*
 * Stand-in for MPAndroidChart's ILineDataSet (not served here): what LineChart reads from a line
 * data set to draw it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import app.datasets.IEntryDataSet;

public interface ILineDataSet extends IEntryDataSet<Entry> {
    Entry getEntryForIndex(int index);

    float getLineWidth();

    LineDataSet.Mode getMode();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawFilledEnabled();
}
