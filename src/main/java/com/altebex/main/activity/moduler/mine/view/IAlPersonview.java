/*
 * Person data callbacks: the body on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.PersonBean;

public interface IAlPersonview {
    void onSuccess(PersonBean.BodyBean data);
    void onError(int code);
}
