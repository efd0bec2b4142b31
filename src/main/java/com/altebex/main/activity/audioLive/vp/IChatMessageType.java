/*
 * Callback contract the presenter drives, with one method per request outcome. Save and delete
 * outcomes also carry the caller-supplied message item or list position.
 */
package com.altebex.main.activity.audioLive.vp;

import com.altebex.main.activity.moduler.course.m.PVNumBean;

public interface IChatMessageType {
    void onError(int code);

    void onMsgListSuccess(MsgListSocketBean socketBean);

    void onSuccess(SaveResultBean pvNumBean, int messageType, String content, int second ,MessageListBody item);

    void onSaveError(int code,MessageListBody item);

    void onReadSuccess(PVNumBean pvNumBean);

    void onRevokeSuccess(PVNumBean pvNumBean,int position);
}
