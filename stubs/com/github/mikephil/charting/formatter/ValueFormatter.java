// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart
// is not served here): turns a drawn value into its text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
