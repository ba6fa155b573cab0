package app.chartdata;

import app.datasets.IEntryDataSet;

/**
 * Chart data whose data sets are {@link IEntryDataSet} instances.
 *
 * @param <T> the type of data set held by this object
 */
public abstract class GroupedChartData
        <
                T extends IEntryDataSet<? extends Entry>
        >
        extends ChartData<T> {
    /**
     * Starts empty; the ranges keep their sentinels because calcMinMax is not run.
     */
    public GroupedChartData() {
    }

    /**
     * Copies the given sets and computes the ranges at once.
     */
    public GroupedChartData(T... dataSets) {
        super(dataSets);
    }
}
