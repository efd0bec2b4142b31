/*
 * Order list callbacks: the whole bean on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.OrderListBean;

public interface IOrderListView {
    void onSuccess(OrderListBean bean);
    void onError(int code);
}
