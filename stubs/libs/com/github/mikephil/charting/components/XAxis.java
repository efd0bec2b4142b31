// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.XAxis): a(float) label text size, a(XAxisPosition), a(ValueFormatter),
// d(boolean) grid lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public enum XAxisPosition {
        BOTTOM
    }

    float textSize = 10f;
    XAxisPosition position = XAxisPosition.BOTTOM;
    ValueFormatter formatter = new ValueFormatter() {
    };
    boolean drawGridLines = true;

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void a(float textSize) {
        this.textSize = textSize;
    }

    public void a(XAxisPosition position) {
        this.position = position;
    }

    public void a(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void d(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
