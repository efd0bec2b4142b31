// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.XAxis): the x axis' label text size, position,
// label formatter and grid lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public enum XAxisPosition {
        BOTTOM
    }

    float textSize = 10f;
    /**
     * Starts at BOTTOM here, the only value this stub offers; MPAndroidChart's XAxis starts at
     * TOP.
     */
    XAxisPosition position = XAxisPosition.BOTTOM;
    ValueFormatter formatter = new ValueFormatter() {
    };
    boolean drawGridLines = true;

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
