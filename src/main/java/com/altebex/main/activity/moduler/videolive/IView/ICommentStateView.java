/*
 * Callbacks for course comments: a loaded WatchBean body or an int error state.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.course.model.WatchBean;

/**
 * 文件描述：课程评价
 */
public interface ICommentStateView {
    void onSuccess(WatchBean.BodyBean watchbody);

    void onError(int state);

}
