/*
 * Callbacks for the live room: details with a position, live status and feel list results, with
 * one int error path shared by all of them.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;

/**
 * 文件描述：直播间
 */
public interface IvideoDetails {
    void onSuccess(VideoDetailsBean.BodyBean body,int postion);

    void onSuccessReadLiveStatus(PVNumBean body);

    void onError(int state);

    void onFeelListSuccess(FeelListBean body);


}
