/*
 * Callback contract a screen implements to receive article data, a PVNumBean with type and isCheck
 * flags, an AllCompBeantwo body, or a bare failure.
 */
package com.altebex.main.activity.moduler.home.view;

import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.model.ArticleBean;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;

public interface IArticleListView {
    void onLiveSuccess(ArticleBean articleBean);
    void onCheckSuccess(PVNumBean articleBean,int type,int isCheck);
    void onCpSuccess(AllCompBeantwo.BodyBean bodyBean);
    void onError();
}
