/*
 * Order list callbacks: the body on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;

public interface IAllOrderview {
    void onSuccess(AllOrderListBean.BodyBean data);
    void onError(int code);
}
