package com.altebex.main.activity.moduler.mine.pay;

/**
 * Order check reply: result is the pay state.
 */
public class PayResultIntBean {

    private int result;

    public int getResult() {
        return result;
    }
}
