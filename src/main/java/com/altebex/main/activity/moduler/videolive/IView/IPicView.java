/*
 * Callbacks for picture results: a PicBean on load, PVNumBean bodies after a sort or a delete, and
 * an int state on any failure.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.videolive.bean.PicBean;

public interface IPicView {
    void onSuccess(PicBean picBean);

    void onSortSuccess(PVNumBean category);

    void onDelSuccess(PVNumBean body);

    void onError(int state);
}
