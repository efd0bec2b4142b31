// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.data.LineDataSet): a line's points and looks.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR
    }

    private List<Entry> entries;
    private final String label;
    Mode mode = Mode.LINEAR;
    int color = 0xFF4B9AFB;
    int circleColor = 0xFF4B9AFB;
    int fillColor = 0x404B9AFB;
    float lineWidth = 1f;
    float circleRadius = 3f;
    float valueTextSize = 9f;
    boolean drawFilled;
    boolean drawCircles = true;
    boolean drawValues = true;
    Drawable fillDrawable;
    DashPathEffect dashPathEffect;
    IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public String getLabel() {
        return label;
    }

    public void setMode(Mode mode) { this.mode = mode; }

    /**
     * Stores the list as given, null included, without recounting bounds; MPAndroidChart's
     * setValues also calls notifyDataSetChanged.
     */
    public void setValues(List<Entry> values) { this.entries = values; }

    public void notifyDataSetChanged() { }

    /**
     * This setter and the other empty setters below drop their argument, while the library's data
     * set stores each setting.
     */
    public void setDrawIcons(boolean drawIcons) { }

    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }

    public void setHighlightEnabled(boolean highlightEnabled) { }

    public void setHighLightColor(int highlightColor) { }

    public void setColor(int color) { this.color = color; }

    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }

    public void setHighlightLineWidth(float highlightLineWidth) { }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public void setDrawCircles(boolean drawCircles) { this.drawCircles = drawCircles; }

    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }

    public void setFormLineDashEffect(DashPathEffect effect) { this.dashPathEffect = effect; }

    public void setFormSize(float formSize) { }

    public void setValueTextSize(float valueTextSize) { this.valueTextSize = valueTextSize; }

    public void setDrawFilled(boolean drawFilled) { this.drawFilled = drawFilled; }

    public void setFillFormatter(IFillFormatter fillFormatter) { this.fillFormatter = fillFormatter; }

    public void setFillDrawable(Drawable fillDrawable) { this.fillDrawable = fillDrawable; }

    /**
     * Leaves any fill drawable in place; MPAndroidChart's setFillColor clears it.
     */
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
}
