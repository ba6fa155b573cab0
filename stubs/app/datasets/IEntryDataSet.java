/*
 * Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet as app.chartdata.GroupedChartData
 * names it: a data set of the line-like charts.
 */
package app.datasets;

import app.chartdata.Entry;

public interface IEntryDataSet<T extends Entry> extends IDataSet<T> {
}
