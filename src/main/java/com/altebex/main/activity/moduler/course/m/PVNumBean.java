package com.altebex.main.activity.moduler.course.m;

/**
 * Reply that is only a yes/no: result is true when the asked state holds (e.g. a live is still
 * on, a view was counted).
 */
public class PVNumBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
