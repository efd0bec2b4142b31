/*
 * Credit callbacks: the whole bean on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.CreditBean;

public interface ICreditview {
    void onSuccess(CreditBean data);
    void onError(int code);
}
