package com.altebex.main.activity.moduler.log.modle;

/**
 * A reply whose result is a plain int.
 */
public class IntResultBean {

    private int result;

    public int getResult() {
        return result;
    }
}
