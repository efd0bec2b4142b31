// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.Legend): a(boolean) enabled, a(int) text colour, a(LegendForm) form.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm {
        LINE
    }

    boolean enabled = true;
    int textColor;
    LegendForm form = LegendForm.LINE;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void a(int textColor) {
        this.textColor = textColor;
    }

    public void a(LegendForm form) {
        this.form = form;
    }
}
