// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.interfaces.datasets.ILineDataSet): a line's points.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();
}
