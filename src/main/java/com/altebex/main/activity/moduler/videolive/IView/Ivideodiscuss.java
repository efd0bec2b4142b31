/*
 * Callbacks for discussion and questions, each with its own error path, plus video details results
 * with their own error path and a feel list result that has no error callback.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.bean.VideodiscussBean;

public interface Ivideodiscuss {
    void onSuccess(VideodiscussBean.BodyBean discuss);
    void onSuccessquest(VideodiscussBean.BodyBean Quest);

    void onError(int state);
    void onErrorquest(int state);

    void VideoDetailsonSuccess(VideoDetailsBean.BodyBean detailbody);
    void VideoDetailsonError(int state);

    void onFeelListSuccess(FeelListBean feelListBean);
}
