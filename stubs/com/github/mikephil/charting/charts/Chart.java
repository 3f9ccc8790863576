// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (MPAndroidChart is not
// served here): a View holding its data, description and legend; subclasses draw the data with a
// Canvas, and this class draws the legend along the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.List;

public abstract class Chart<T> extends View {
    private T data;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean touchEnabled = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Only held: these charts react to no touch. */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The height the legend takes along the bottom (0 when it is off or there is nothing to show). */
    protected float legendHeight(List<String> labels) {
        if (!legend.isEnabled() || labels.isEmpty()) {
            return 0f;
        }
        return layoutLegend(labels, new float[labels.size()], new int[labels.size()]) * legendLineHeight() + dp(4);
    }

    /** Draws the legend (labels[i] after a form of colors[i]) along the bottom. */
    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!legend.isEnabled() || labels.isEmpty()) {
            return;
        }
        float[] xs = new float[labels.size()];
        int[] line = new int[labels.size()];
        float lineHeight = legendLineHeight();
        float top = getHeight() - layoutLegend(labels, xs, line) * lineHeight - dp(4);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float formSize = dp(8);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < labels.size(); i++) {
            float left = dp(8) + xs[i];
            float baseline = top + line[i] * lineHeight - fm.ascent;
            float centerY = baseline + (fm.ascent + fm.descent) / 2;
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(left + formSize / 2, centerY, formSize / 2, paint);
            } else {
                canvas.drawRect(left, centerY - formSize / 2, left + formSize, centerY + formSize / 2, paint);
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(text(labels.get(i)), left + formSize * 1.5f, baseline, paint);
        }
    }

    private float legendLineHeight() {
        paint.setTextSize(dp(legend.getTextSize()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + dp(4);
    }

    /** Places each legend entry (x offset, line), breaking lines when word wrap is on; returns the line count. */
    private int layoutLegend(List<String> labels, float[] xs, int[] line) {
        paint.setTextSize(dp(legend.getTextSize()));
        float maxWidth = getWidth() - dp(16);
        int lines = 1;
        float x = 0;
        for (int i = 0; i < labels.size(); i++) {
            float w = dp(12) + paint.measureText(text(labels.get(i)));
            if (legend.isWordWrapEnabled() && x > 0 && x + w > maxWidth) {
                lines++;
                x = 0;
            }
            xs[i] = x;
            line[i] = lines - 1;
            x += w + dp(12);
        }
        return lines;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
