package com.altebex.main.activity.moduler.task;

/**
 * A reply whose result is a plain int.
 */
public class TskResultIntBean {

    private int result;

    public int getResult() {
        return result;
    }
}
