// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider): the chart a line belongs to.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getData();
}
