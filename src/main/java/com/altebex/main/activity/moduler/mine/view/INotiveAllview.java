/*
 * Notice list callbacks: the body on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;

public interface INotiveAllview {
    void onSuccess(NoticeAllBean.BodyBean data);
    void onError(int code);
}
