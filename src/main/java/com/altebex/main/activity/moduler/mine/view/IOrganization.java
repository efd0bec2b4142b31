/*
 * Two callback pairs, for CompBean and PerBean bodies, each with an int error code.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.CompBean;
import com.altebex.main.activity.moduler.mine.modle.PerBean;

public interface IOrganization {
    void onSuccess(CompBean.BodyBean data);
    void onError(int code);

    void onSuccessPer(PerBean.BodyBean bean);
    void onErrorPer(int code);
}
