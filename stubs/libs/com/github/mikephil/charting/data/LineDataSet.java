// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.data.LineDataSet): a line's points and looks. The app calls the obfuscated
// setters; those that change the drawing: j(int) line colour, j(float) line width, n(int) circle colour,
// e(float) circle radius, d(boolean) draw filled, a(Drawable) fill drawable, m(int) fill colour.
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

    public void a(Mode mode) { this.mode = mode; }

    public void d(List<Entry> values) { this.entries = values; }

    public void N0() { }

    public void b(boolean drawIcons) { }

    public void c(boolean drawValues) { this.drawValues = drawValues; }

    public void a(boolean highlightEnabled) { }

    public void k(int highlightColor) { }

    public void j(int color) { this.color = color; }

    public void n(int circleColor) { this.circleColor = circleColor; }

    public void h(float highlightLineWidth) { }

    public void j(float lineWidth) { this.lineWidth = lineWidth; }

    public void i(boolean drawCircles) { this.drawCircles = drawCircles; }

    public void e(float circleRadius) { this.circleRadius = circleRadius; }

    public void a(DashPathEffect effect) { this.dashPathEffect = effect; }

    public void f(float formSize) { }

    public void a(float valueTextSize) { this.valueTextSize = valueTextSize; }

    public void d(boolean drawFilled) { this.drawFilled = drawFilled; }

    public void a(IFillFormatter fillFormatter) { this.fillFormatter = fillFormatter; }

    public void a(Drawable fillDrawable) { this.fillDrawable = fillDrawable; }

    public void m(int fillColor) { this.fillColor = fillColor; }
}
