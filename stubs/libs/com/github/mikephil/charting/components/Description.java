// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.components.Description): the chart's caption.
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
