// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis: the horizontal axis of
// a line chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
