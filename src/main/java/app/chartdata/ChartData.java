package app.chartdata;

import app.chart.YAxis.AxisDependency;
import app.datasets.IDataSet;
import app.highlight.Highlight;
import java.util.ArrayList;
import java.util.List;

/**
 * Data object that holds all data sets of a chart together with their combined value ranges.
 *
 * @param <T> the type of DataSet held by this object
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>>
{

    /**
     * maximum y-value in the whole data
     */
    public float yMax = -Float.MAX_VALUE;

    /**
     * the minimum y-value in the whole data
     */
    public float yMin = Float.MAX_VALUE;

    /**
     * maximum x-value in the whole data
     */
    public float xMax = -Float.MAX_VALUE;

    /**
     * the minimum x-value in the whole data
     */
    public float xMin = Float.MAX_VALUE;

    /**
     * list that holds all DataSets the ChartData object represents
     */
    public List<T> dataSets;

    /**
     * maximum y-value for the left axis
     */
    public float leftYMax = -Float.MAX_VALUE;

    /**
     * minimum y-value for the left axis
     */
    public float leftYMin = Float.MAX_VALUE;

    /**
     * maximum y-value for the right axis
     */
    public float rightYMax = -Float.MAX_VALUE;

    /**
     * minimum y-value for the right axis
     */
    public float rightYMin = Float.MAX_VALUE;

    /**
     * Default constructor.
     *
     */
    public ChartData()
    {
        // The list starts empty and calcMinMax is not run, so all ranges stay at their sentinels.
        dataSets = new ArrayList<>();
    }

    /**
     * Constructor taking single or multiple DataSet objects.
     *
     * @param dataSets
     */
    public ChartData(T... dataSets) {

        // Copying into an ArrayList gives a list that can grow. A null array throws
        // NullPointerException here.
        List<T> newList = new ArrayList<>();
        for (T dataSet : dataSets) {
            newList.add(dataSet);
        }
        this.dataSets = newList;
        // Ranges are computed once here. After changing dataSets, call calcMinMax again.
        calcMinMax();
    }

    /**
     * Recalculates the minimum and maximum values of the whole data and of each axis.
     */
    public void calcMinMax() {

        // A null list leaves every range as it was.
        if (dataSets == null)
            return;

        // Reset to sentinels so values from an earlier call cannot survive. With no sets, yMax
        // stays -Float.MAX_VALUE and yMin stays Float.MAX_VALUE.
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;

        for (T set : dataSets) {
            if (yMax < set.getYMax())
                yMax = set.getYMax();
            if (yMin > set.getYMin())
                yMin = set.getYMin();

            if (xMax < set.getXMax())
                xMax = set.getXMax();
            if (xMin > set.getXMin())
                xMin = set.getXMin();

            if (set.getAxisDependency() == AxisDependency.LEFT) {
                if (leftYMax < set.getYMax())
                    leftYMax = set.getYMax();
                if (leftYMin > set.getYMin())
                    leftYMin = set.getYMin();

            } else {
                if (rightYMax < set.getYMax())
                    rightYMax = set.getYMax();
                if (rightYMin > set.getYMin())
                    rightYMin = set.getYMin();
            }
        }

        // The per-axis ranges are rebuilt from scratch below, whatever the loop above stored in
        // them.
        leftYMax = -Float.MAX_VALUE;
        leftYMin = Float.MAX_VALUE;
        rightYMax = -Float.MAX_VALUE;
        rightYMin = Float.MAX_VALUE;

        // the first data set of each axis seeds that axis' range
        T firstLeft = null;
        for (T set : dataSets) {
            if (set.getAxisDependency() == AxisDependency.LEFT) {
                firstLeft = set;
                break;
            }
        }

        // Without a left-axis set, the left range keeps its sentinels, which getYMin and getYMax
        // read as no data on this axis.
        if (firstLeft != null) {
            leftYMax = firstLeft.getYMax();
            leftYMin = firstLeft.getYMin();

            for (T set : dataSets) {
                if (set.getAxisDependency() == AxisDependency.LEFT) {
                    if (set.getYMin() < leftYMin)
                        leftYMin = set.getYMin();
                    if (set.getYMax() > leftYMax)
                        leftYMax = set.getYMax();
                }
            }
        }

        T firstRight = null;
        for (T set : dataSets) {
            if (set.getAxisDependency() == AxisDependency.RIGHT) {
                firstRight = set;
                break;
            }
        }

        // Same for the right axis: a chart with only left-axis sets leaves rightYMin at
        // Float.MAX_VALUE.
        if (firstRight != null) {
            rightYMax = firstRight.getYMax();
            rightYMin = firstRight.getYMin();

            for (T set : dataSets) {
                if (set.getAxisDependency() == AxisDependency.RIGHT) {
                    if (set.getYMin() < rightYMin)
                        rightYMin = set.getYMin();
                    if (set.getYMax() > rightYMax)
                        rightYMax = set.getYMax();
                }
            }
        }
    }

    /**
     * Returns the minimum y-value for the specified axis.
     *
     * @param axis
     * @return
     */
    public float getYMin(AxisDependency axis) {

        // An axis with no data borrows the other axis' range. For example, if only left-axis sets
        // exist and their minimum is 2, RIGHT also gives 2. With no sets at all, Float.MAX_VALUE
        // comes back.
        if (axis == AxisDependency.LEFT) {

            if (leftYMin == Float.MAX_VALUE) {
                return rightYMin;
            }
            else {
                return leftYMin;
            }
        }
        else {

            if (rightYMin == Float.MAX_VALUE) {
                return leftYMin;
            }
            else {
                return rightYMin;
            }
        }
    }

    /**
     * Returns the maximum y-value for the specified axis.
     *
     * @param axis
     * @return
     */
    public float getYMax(AxisDependency axis) {

        // Same fallback for the maximum. With no sets at all, the result is -Float.MAX_VALUE.
        if (axis == AxisDependency.LEFT) {

            if (leftYMax == -Float.MAX_VALUE) {
                return rightYMax;
            }
            else {
                return leftYMax;
            }
        }
        else {
            if (rightYMax == -Float.MAX_VALUE) {
                return leftYMax;
            }
            else {
                return rightYMax;
            }
        }
    }

    /**
     * A null list counts as zero sets.
     */
    public int getDataSetCount() {
        if (dataSets == null)
            return 0;
        return dataSets.size();
    }

    /**
     * Get the Entry for a corresponding highlight object
     *
     * @param highlight
     * @return the entry that is highlighted
     */
    public Entry getEntryForHighlight(Highlight highlight) {

        // An index past the last set gives null instead of an exception.
        if (highlight.dataSetIndex >= dataSets.size())
            return null;
        else {
            return dataSets.get(highlight.dataSetIndex).getEntryForXValue(highlight.x, highlight.y);
        }
    }

    public T getDataSetByIndex(int index) {

        // An index out of range on either side, or a null list, gives null.
        if (dataSets == null || index >= dataSets.size() || index < 0)
            return null;

        return dataSets.get(index);
    }

    public int getEntryCount() {

        int count = 0;

        // Sums the entries across all sets; an empty list gives 0.
        for (T dataSet : dataSets) {
            count += dataSet.getEntryCount();
        }

        return count;
    }

}
