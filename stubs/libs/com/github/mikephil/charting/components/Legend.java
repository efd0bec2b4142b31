// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.Legend): whether the legend shows, its text colour and form.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm {
        LINE
    }

    boolean enabled = true;
    int textColor;
    LegendForm form = LegendForm.LINE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
