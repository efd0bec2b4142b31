/*
 * Callbacks for OrderBean data: the bean on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.OrderBean;

public interface IStudyNumOrderview {
    void onSuccess(OrderBean data);
    void onError(int code);
}
