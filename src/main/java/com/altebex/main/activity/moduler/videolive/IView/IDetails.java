/*
 * Callbacks in two pairs: DetaileBean results go to onSuccess or onError, and DetaileBeantwo
 * results go to onSuccesstwo or onErrortwo.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.videolive.bean.DetaileBean;
import com.altebex.main.activity.moduler.videolive.bean.DetaileBeantwo;

public interface IDetails {

    void onSuccess(DetaileBean.BodyBean body);

    void onError(int state);
    void onSuccesstwo(DetaileBeantwo.BodyBean body);

    void onErrortwo(int state);
}
