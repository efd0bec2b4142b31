// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.YAxis): whether the y axis shows, its minimum, zero
// line, grid lines, label text size and label colour.
package com.github.mikephil.charting.components;

public class YAxis {
    boolean enabled = true;
    float axisMinimum = Float.NaN;
    boolean drawGridLines = true;
    int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMinimum() {
        return Float.isNaN(axisMinimum) ? 0f : axisMinimum;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setTextSize(float textSize) {
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
