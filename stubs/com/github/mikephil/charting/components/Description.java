// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the chart's
// description; the app only switches it off, and this stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
