/*
 * Stand-in for MPAndroidChart's LineData (not served here): the data sets of a line chart and their
 * value ranges, on the project's own copies app.chartdata.GroupedChartData and ChartData.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import app.chartdata.GroupedChartData;

public class LineData extends GroupedChartData<ILineDataSet> {
    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void setDrawValues(boolean enabled) {
        for (ILineDataSet set : dataSets) {
            set.setDrawValues(enabled);
        }
    }
}
