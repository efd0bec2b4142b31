/*
 * Callbacks a view implements to receive a registration result, an integer-result payload, or a
 * failure code.
 */
package com.altebex.main.activity.moduler.log.view;

import com.altebex.main.activity.moduler.log.modle.IntResultBean;
import com.altebex.main.activity.moduler.log.modle.SignUpBean;

public interface IJoinEnterPriseView {

    void onRegisterSuccess(SignUpBean logBehavior);
    void onError(int code);
    void ongetSuccess(IntResultBean intResultBean);

}
