// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis: the left or right
// vertical axis of a line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT,
        RIGHT
    }
}
