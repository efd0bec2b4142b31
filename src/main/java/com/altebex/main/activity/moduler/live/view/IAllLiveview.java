package com.altebex.main.activity.moduler.live.view;

import com.altebex.main.activity.moduler.live.modle.AllLiveBean;

/**
 * View callbacks of the live lists: onLiveSuccess gets a page of lives, onSuccess the same reply
 * where a screen asks it differently; onError gets the code.
 */
public interface IAllLiveview {
    void onLiveSuccess(AllLiveBean.BodyBean bean);

    void onSuccess(AllLiveBean.BodyBean bean);

    void onError(int code);
}
