/*
 * Callbacks that deliver one page of notices, or an error code, to the notice list screen.
 */
package com.altebex.main.activity.moduler.study.inform;

import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;

public interface InotifiView {
    void onSuccess(NoticeAllBean.BodyBean response);
    void onError(int code);
}
