// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the row of data set
// (or slice) labels under the chart, each after a colored form; with word wrap it breaks into lines.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        SQUARE,
        CIRCLE
    }

    private LegendForm form = LegendForm.SQUARE;
    private boolean wordWrapEnabled;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }
}
