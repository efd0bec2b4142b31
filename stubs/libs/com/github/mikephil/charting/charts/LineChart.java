// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.charts.LineChart): draws its LineData as lines
// with x labels, reports taps on the nearest point and shows the marker there; animateXY is
// an immediate redraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Plots each data set as a polyline scaled between padded data bounds, labels the first set's x
 * values through the x axis formatter, and draws the marker at the highlighted entry. The axes,
 * legend and description are kept only for their setters and are never drawn, unlike the library
 * chart, which renders axes, grid lines, legend and caption.
 */
public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private Entry highlighted;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    @Override
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void animateXY(int durationX, int durationY) { invalidate(); }

    public void notifyDataSetChanged() { invalidate(); }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    /**
     * These four setters ignore their argument here; the library chart honours each one.
     */
    public void setDrawGridBackground(boolean enabled) { }

    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    private boolean computeBounds() {
        if (data == null) return false;
        boolean any = false;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                any = true;
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (!any) return false;
        minY = Math.min(minY, axisLeft.getAxisMinimum());
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;
        return true;
    }

    private float textSize() {
        return 10f * getResources().getDisplayMetrics().scaledDensity;
    }

    private float px(float x) {
        float pad = textSize() * 2;
        return pad + (x - minX) / (maxX - minX) * (getWidth() - 2 * pad);
    }

    private float py(float y) {
        float pad = textSize() * 2;
        return getHeight() - pad - (y - minY) / (maxY - minY) * (getHeight() - 2 * pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeBounds()) return;
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = s instanceof LineDataSet ? (LineDataSet) s : null;
            Path path = new Path();
            boolean first = true;
            for (Entry e : s.getEntries()) {
                if (first) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set != null ? colorOf(set) : 0xFF000000);
            paint.setStrokeWidth(set != null ? widthOf(set) : 2f);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        paint.setTextSize(textSize());
        if (!data.getDataSets().isEmpty()) {
            for (Entry e : data.getDataSets().get(0).getEntries()) {
                String label = xAxisLabel(e.getX());
                canvas.drawText(label, px(e.getX()) - paint.measureText(label) / 2, getHeight() - textSize() / 2, paint);
            }
        }
        if (highlighted != null && marker != null) {
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(px(highlighted.getX()) + offset.x, py(highlighted.getY()) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private String xAxisLabel(float x) {
        return xAxis.getValueFormatter().getFormattedValue(x);
    }

    private static int colorOf(LineDataSet set) {
        return set.getColor();
    }

    private static float widthOf(LineDataSet set) {
        return set.getLineWidth() * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a touch selects a point, chosen by horizontal distance alone, whereas
        // the library chart also highlights while dragging and can pan or zoom.
        if (!touchEnabled || event.getAction() != MotionEvent.ACTION_UP || !computeBounds()) return touchEnabled;
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getEntries()) {
                float d = Math.abs(px(e.getX()) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        highlighted = nearest;
        if (nearest != null) {
            Highlight h = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (marker != null) marker.refreshContent(nearest, h);
            if (listener != null) listener.onValueSelected(nearest, h);
        } else if (listener != null) {
            listener.onNothingSelected();
        }
        invalidate();
        return true;
    }
}
