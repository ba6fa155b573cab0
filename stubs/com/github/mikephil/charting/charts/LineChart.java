/*
 * Stand-in for MPAndroidChart's LineChart (not served here): a plain view that holds its LineData
 * and draws it: the axes' grid and labels (x labels through the axis' formatter), one line per
 * data set in its colour, the points' circles and values, and the legend. The axes, legend and
 * data are the project's own app.chart / app.chartdata copies (under the library's names).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.chart.AxisBase;
import app.chart.YAxis.AxisDependency;
import utils.DefaultValueFormatter;
import utils.LegendEntry;

/**
 * Unlike the library's chart, this view has no touch handling, so there is no zoom, drag or
 * highlighting of values.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(DefaultValueFormatter.convertDp(1f));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is held but never drawn by this stub; the library draws its text at the
     * chart's bottom right when it is enabled.
     */
    public Description getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        LegendEntry[] entries = new LegendEntry[data.getDataSetCount()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new LegendEntry(data.getDataSetByIndex(i).getLabel(), data.getDataSetByIndex(i).getColor());
        }
        legend.entries = entries;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = DefaultValueFormatter.convertDp(8f);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(DefaultValueFormatter.convertDp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        data.calcMinMax();
        xAxis.computeAxisValues(data.xMin, data.xMax);
        axisLeft.computeAxisValues(data.getYMin(AxisDependency.LEFT), data.getYMax(AxisDependency.LEFT));
        axisRight.computeAxisValues(data.getYMin(AxisDependency.RIGHT), data.getYMax(AxisDependency.RIGHT));
        computeLabels(xAxis);
        computeLabels(axisLeft);
        computeLabels(axisRight);

        XAxis.XAxisPosition position = xAxis.position;
        boolean labelsTop = xAxis.enabled && (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED);
        boolean labelsBottom = xAxis.enabled && (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED);
        float labelHeight = xAxis.textSize + xAxis.yOffset;
        float legendHeight = legend.enabled && legend.entries.length > 0 ? legend.textSize + 2 * legend.yOffset : 0f;
        float left = pad + (axisLeft.isAxisDrawn() ? axisLeft.getRequiredWidth(textPaint) : 0f);
        float right = getWidth() - pad - (axisRight.isAxisDrawn() ? axisRight.getRequiredWidth(textPaint) : 0f);
        float top = pad + (labelsTop ? labelHeight : 0f);
        float bottom = getHeight() - pad - legendHeight - (labelsBottom ? labelHeight : 0f);

        // Grid lines and the axes' labels.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(xAxis.textSize);
        textPaint.setColor(xAxis.textColor);
        for (int i = 0; i < xAxis.values.length; i++) {
            float x = toX(xAxis.values[i], left, right);
            if (xAxis.enabled && xAxis.isDrawGridLines) {
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
            if (labelsTop) {
                canvas.drawText(xAxis.getFormattedLabel(i), x, top - xAxis.yOffset, textPaint);
            }
            if (labelsBottom) {
                canvas.drawText(xAxis.getFormattedLabel(i), x, bottom + labelHeight, textPaint);
            }
        }
        if (xAxis.enabled && xAxis.isDrawAxisLine) {
            float y = position == XAxis.XAxisPosition.TOP ? top : bottom;
            canvas.drawLine(left, y, right, y, gridPaint);
        }
        drawYAxis(canvas, axisLeft, left, right, top, bottom);
        drawYAxis(canvas, axisRight, left, right, top, bottom);

        // One line per visible data set, then its circles and values.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            YAxis axis = set.getAxisDependency() == AxisDependency.LEFT ? axisLeft : axisRight;
            Path path = new Path();
            float firstX = 0f;
            float prevX = 0f;
            float prevY = 0f;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = toX(e.getX(), left, right);
                float y = toY(e.getValue(), axis, top, bottom);
                if (j == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else {
                    // Every mode that is neither STEPPED nor LINEAR is drawn like the library's
                    // HORIZONTAL_BEZIER, with both control points at the horizontal midpoint; the
                    // library's CUBIC_BEZIER instead shapes the curve from neighbouring points and
                    // the cubic intensity.
                    float middle = prevX + (x - prevX) / 2f;
                    path.cubicTo(middle, prevY, middle, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                // The fill takes the line's colour and a fixed alpha of 85, ignoring any fill
                // colour set on the data set, which the library's renderer uses.
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, linePaint);
            canvas.restore();

            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = toX(e.getX(), left, right);
                float y = toY(e.getValue(), axis, top, bottom);
                if (x < left || x > right || y < top || y > bottom) {
                    continue;
                }
                if (set.isDrawCirclesEnabled()) {
                    fillPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius(), fillPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        fillPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, set.getCircleRadius() / 2f, fillPaint);
                    }
                }
                if (set.isDrawValues()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTextSize(set.getTextSize());
                    textPaint.setColor(set.getValueTextColor(j));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue(), null), x,
                            y - set.getCircleRadius() - DefaultValueFormatter.convertDp(2f), textPaint);
                }
            }
        }

        // The legend: a square in each data set's colour and its label.
        if (legendHeight > 0f) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(legend.textSize);
            textPaint.setColor(legend.textColor);
            // The legend always goes in one row at the bottom left; the library's renderer places
            // it by the legend's alignment and orientation and can wrap it.
            float x = pad + legend.xOffset;
            float baseline = getHeight() - pad - legend.yOffset;
            for (LegendEntry entry : legend.entries) {
                fillPaint.setColor(entry.formColor);
                canvas.drawRect(x, baseline - legend.textSize * 0.8f, x + legend.textSize * 0.8f, baseline, fillPaint);
                x += legend.textSize + legend.xOffset;
                canvas.drawText(entry.label, x, baseline, textPaint);
                x += textPaint.measureText(entry.label) + 2 * legend.xOffset;
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float left, float right, float top, float bottom) {
        if (!axis.enabled) {
            return;
        }
        boolean onLeft = axis.linkedAxis == AxisDependency.LEFT;
        float axisX = onLeft ? left : right;
        textPaint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        textPaint.setTextSize(axis.textSize);
        textPaint.setColor(axis.textColor);
        for (int i = 0; i < axis.values.length; i++) {
            float y = toY(axis.values[i], axis, top, bottom);
            if (axis.isDrawGridLines) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            if (axis.isAxisDrawn()) {
                canvas.drawText(axis.getFormattedLabel(i), onLeft ? axisX - axis.xOffset : axisX + axis.xOffset,
                        y + axis.textSize / 3f, textPaint);
            }
        }
        if (axis.isDrawAxisLine) {
            canvas.drawLine(axisX, top, axisX, bottom, gridPaint);
        }
    }

    private float toX(float x, float left, float right) {
        return left + (x - xAxis.min) / xAxis.range * (right - left);
    }

    private static float toY(float y, YAxis axis, float top, float bottom) {
        return bottom - (y - axis.min) / axis.range * (bottom - top);
    }

    // The label values of an axis: a round step (1, 2 or 5 times a power of ten, no smaller than
    // the granularity when that is enabled) between the axis' minimum and maximum.
    private static void computeLabels(AxisBase axis) {
        float range = axis.max - axis.min;
        int count = axis.labelCount > 0 ? axis.labelCount : 6;
        if (!(range > 0f)) {
            axis.values = new float[] {};
            return;
        }
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        // The step is rounded to 1, 2 or 5 times a power of ten, whereas the library keeps a
        // leading digit up to 5. For example, for 0 to 18 with 6 labels the raw step is 3: here it
        // becomes 5, giving 0, 5, 10, 15, while the library keeps 3 and gives 0, 3, …, 18.
        double interval = (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1) * magnitude;
        if (axis.granularityEnabled && interval < axis.granularity) {
            interval = axis.granularity;
        }
        double first = Math.ceil(axis.min / interval) * interval;
        int n = 0;
        for (double v = first; v <= axis.max + interval * 1e-6; v += interval) {
            n++;
        }
        axis.values = new float[n];
        for (int i = 0; i < n; i++) {
            axis.values[i] = (float) (first + i * interval);
        }
        axis.decimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }
}
