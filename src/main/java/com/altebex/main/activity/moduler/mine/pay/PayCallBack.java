/*
 * Receives a payment's result: a filled PayAfterBean on success, or a message.
 */
package com.altebex.main.activity.moduler.mine.pay;

public interface PayCallBack {
    void onSuccess(PayAfterBean payAfterBean);
    void onFailure(String msg);
}
