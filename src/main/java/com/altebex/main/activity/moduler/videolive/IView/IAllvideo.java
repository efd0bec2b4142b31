/*
 * Callbacks for the live list: a loaded VideoBean body or an int error state.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.videolive.bean.VideoBean;

/**
 * 文件描述：全部直播
 */
public interface IAllvideo {
    void onSuccess(VideoBean.BodyBean video);

    void onError(int state);

}
