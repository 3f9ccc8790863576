// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: draws each data set as
// a polyline over the data's x and y range, with optional grid background, grid lines, axis lines,
// axis labels, point circles and values, and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart's LineChart, this one reacts to no touch: it neither drags, scales nor
 * highlights values.
 */
public class LineChart extends Chart<LineData> {
    private static final int GRID_LINES = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis();
    private final YAxis rightAxis = new YAxis();
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftAxis : rightAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data MPAndroidChart draws its no-data text in place of a chart; here the axes
        // are still drawn, over 0 to 1.
        List<LineDataSet> sets = getData() == null ? new ArrayList<>() : getData().getDataSets();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
            yMin = 0;
            yMax = 1;
        }
        if (xMax == xMin) {
            xMax = xMin + 1;
        }
        if (yMax == yMin) {
            yMax = yMin + 1;
        }

        float pad = dp(8);
        // MPAndroidChart's y axes add 10 percent space above and below the data by default; here
        // the range is the data's exact min and max, so the extreme points lie on the content
        // edges.
        float left = pad + labelWidth(leftAxis, yMin, yMax);
        float right = getWidth() - pad - labelWidth(rightAxis, yMin, yMax);
        float bottom = getHeight() - pad - legendHeight(labels) - labelHeight(xAxis);
        RectF content = new RectF(left, pad, right, bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, leftAxis, content, yMin, yMax, true);
        drawYAxis(canvas, rightAxis, content, yMin, yMax, false);
        drawXAxis(canvas, content, xMin, xMax);

        for (LineDataSet set : sets) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float px = content.left + (entries.get(i).getX() - xMin) / (xMax - xMin) * content.width();
                float py = content.bottom - (entries.get(i).getY() - yMin) / (yMax - yMin) * content.height();
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float px = content.left + (e.getX() - xMin) / (xMax - xMin) * content.width();
                float py = content.bottom - (e.getY() - yMin) / (yMax - yMin) * content.height();
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    // Radius 4 dp and hole 2 dp here, where MPAndroidChart's line data sets
                    // default to 8 and 4.
                    canvas.drawCircle(px, py, dp(4), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, dp(2), paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px, py - dp(6), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
        drawLegend(canvas, labels, colors);
    }

    private float labelWidth(YAxis axis, float min, float max) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        return Math.max(paint.measureText(label(min)), paint.measureText(label(max))) + dp(4);
    }

    private float labelHeight(AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        return paint.getFontSpacing() + dp(2);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, float min, float max, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            // Always five evenly spaced grid lines and labels here, where MPAndroidChart computes
            // rounded label intervals.
            for (int i = 0; i < GRID_LINES; i++) {
                float y = content.bottom - i * content.height() / (GRID_LINES - 1);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        float x = isLeft ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (axis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i < GRID_LINES; i++) {
                float y = content.bottom - i * content.height() / (GRID_LINES - 1);
                canvas.drawText(label(min + i * (max - min) / (GRID_LINES - 1)),
                        isLeft ? x - dp(4) : x + dp(4), y + paint.getTextSize() / 3, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content, float min, float max) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            for (int i = 0; i < GRID_LINES; i++) {
                float x = content.left + i * content.width() / (GRID_LINES - 1);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // The x labels go below the content here, while MPAndroidChart's XAxis sits at the top
            // by default.
            for (int i = 0; i < GRID_LINES; i++) {
                float x = content.left + i * content.width() / (GRID_LINES - 1);
                canvas.drawText(label(min + i * (max - min) / (GRID_LINES - 1)), x,
                        content.bottom + paint.getFontSpacing(), paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private static String label(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }
}
