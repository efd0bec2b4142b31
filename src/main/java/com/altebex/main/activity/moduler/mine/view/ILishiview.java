/*
 * Callbacks for LiShiBean data: the body on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.LiShiBean;

public interface ILishiview {
    void onSuccess(LiShiBean.BodyBean data);
    void onError(int code);
}
