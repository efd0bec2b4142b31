// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.Description): the chart's caption; a(enabled).
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
