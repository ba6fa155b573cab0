/*
 * Stand-in for MPAndroidChart's LineDataSet (not served here): a labelled list of entries with the
 * line's look, on the project's own copy app.chartdata.BaseDataSet (colours, label, value drawing).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import app.chartdata.BaseDataSet;
import utils.DefaultValueFormatter;

/**
 * Labelled entries plus line settings read by LineChart; the x and y ranges are computed once, in
 * the constructor.
 */
public class LineDataSet extends BaseDataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> entries;
    private float yMin = Float.MAX_VALUE;
    private float yMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private Mode mode = Mode.LINEAR;
    private float lineWidth = DefaultValueFormatter.convertDp(2.5f);
    private float circleRadius = DefaultValueFormatter.convertDp(4f);
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled = false;

    public LineDataSet(List<Entry> entries, String label) {
        super(label);
        this.entries = entries == null ? new ArrayList<>() : entries;
        for (Entry e : this.entries) {
            yMin = Math.min(yMin, e.getValue());
            yMax = Math.max(yMax, e.getValue());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    public void setLineWidth(float width) {
        lineWidth = DefaultValueFormatter.convertDp(Math.max(0.2f, Math.min(10f, width)));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    /**
     * MPAndroidChart rejects a radius below 1 with a logged error; this stub converts any value.
     */
    public void setCircleRadius(float radius) {
        circleRadius = DefaultValueFormatter.convertDp(radius);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Ignores closestToY and scans linearly, keeping the first of equally near entries;
     * MPAndroidChart binary-searches sorted entries and uses closestToY on ties.
     */
    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        Entry closest = null;
        for (Entry e : entries) {
            if (closest == null || Math.abs(e.getX() - xValue) < Math.abs(closest.getX() - xValue)) {
                closest = e;
            }
        }
        return closest;
    }
}
