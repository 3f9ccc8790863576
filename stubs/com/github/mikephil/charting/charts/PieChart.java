// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart: draws the data set's
// entries as ring slices (value share of the whole, colors in turn, a gap between slices) around a
// hole with a translucent band, each slice with its label and value, and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart's PieChart, which turns with a drag by default and highlights tapped
 * slices, this one reacts to no touch.
 */
public class PieChart extends Chart<PieData> {
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;
    private int entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        this.entryLabelTextSize = sizeDp;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        this.entryLabelTypeface = typeface;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = getData() == null ? null : getData().getDataSet();
        List<PieEntry> entries = set == null ? new ArrayList<>() : set.getEntries();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float total = 0;
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel());
            colors.add(set.getColor(i));
            total += Math.max(0f, entries.get(i).getValue());
        }
        float pad = dp(8);
        float height = getHeight() - legendHeight(labels) - 2 * pad;
        float radius = Math.min(getWidth() - 2 * pad, height) / 2;
        // With no data MPAndroidChart draws its no-data text; here only the legend is drawn.
        if (radius <= 0 || total <= 0) {
            drawLegend(canvas, labels, colors);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = pad + height / 2;
        float inner = radius * holeRadius / 100f;
        RectF outerBox = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF innerBox = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        float gapDegrees = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0f, entries.get(i).getValue()) / total * 360f;
            float drawn = entries.size() > 1 ? sweep - gapDegrees : sweep;
            if (drawn > 0) {
                Path slice = new Path();
                slice.arcTo(outerBox, angle + (sweep - drawn) / 2, drawn);
                if (inner > 0) {
                    slice.arcTo(innerBox, angle + (sweep + drawn) / 2, -drawn);
                } else {
                    slice.lineTo(cx, cy);
                }
                slice.close();
                paint.setColor(set.getColor(i));
                canvas.drawPath(slice, paint);
            }
            angle += sweep;
        }

        float band = radius * transparentCircleRadius / 100f;
        if (band > inner) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            Path ring = new Path();
            ring.setFillType(Path.FillType.EVEN_ODD);
            ring.addCircle(cx, cy, band, Path.Direction.CW);
            ring.addCircle(cx, cy, inner, Path.Direction.CW);
            canvas.drawPath(ring, paint);
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, inner, paint);

        // Each slice's label, with its value under it, halfway across the ring.
        angle = 270f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.max(0f, e.getValue()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            float r = (radius + inner) / 2;
            float x = cx + (float) (r * Math.cos(middle));
            float y = cy + (float) (r * Math.sin(middle));
            paint.setTypeface(entryLabelTypeface);
            paint.setTextSize(dp(entryLabelTextSize));
            paint.setColor(entryLabelColor);
            if (e.getLabel() != null) {
                canvas.drawText(e.getLabel(), x, y, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setTypeface(null);
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue()), x,
                        y + paint.getFontSpacing(), paint);
            }
            angle += sweep;
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(null);
        drawLegend(canvas, labels, colors);
    }
}
