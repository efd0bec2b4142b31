/*
 * Chart marker that shows the highlighted value as a whole number with a unit suffix, placed
 * centred above the touched point.
 */
package com.altebex.main.activity.moduler.home.weight.customtab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.altebex.main.activity.R;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;


    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);

    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value and other entries their y value, both with no
        // decimals and with thousands grouped.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true) + "分钟");

        } else {

            tvContent.setText(Utils.formatNumber(e.getY(), 0, true) + "分钟");

        }
        // The base call comes after the text is set so the marker is measured with the new
        // content.
        super.refreshContent(e, highlight);
    }
}
