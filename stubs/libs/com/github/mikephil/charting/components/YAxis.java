// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.YAxis): a(boolean) enabled, h(float) axis minimum (m() reads it),
// c(boolean) zero line, d(boolean) grid lines, a(float) space, a(int) label colour.
package com.github.mikephil.charting.components;

public class YAxis {
    boolean enabled = true;
    float axisMinimum = Float.NaN;
    boolean drawGridLines = true;
    int textColor = 0xFF000000;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float m() {
        return Float.isNaN(axisMinimum) ? 0f : axisMinimum;
    }

    public void c(boolean drawZeroLine) {
    }

    public void d(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void a(float space) {
    }

    public void a(int textColor) {
        this.textColor = textColor;
    }
}
