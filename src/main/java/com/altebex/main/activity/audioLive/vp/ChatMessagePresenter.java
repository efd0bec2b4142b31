/*
 * Sends chat-message requests for a class to the API service and passes each outcome to the view
 * given to the constructor. Each public method hands one service call and a SubscriberCallBack to
 * addSubscription, and the callback's onSuccess or onError calls the matching IChatMessageType
 * method. Failures when loading, reading or deleting messages all go to the view's shared onError,
 * while save failures go to onSaveError along with the message that was being sent.
 */
package com.altebex.main.activity.audioLive.vp;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class ChatMessagePresenter extends BasePresenter<IChatMessageType> {
    public ChatMessagePresenter(IChatMessageType view) {
        super(view);
    }

    /**
     * Requests one page of messages for the given class. The parsed list goes to onMsgListSuccess
     * and any error code goes to the shared onError.
     */
    public void getAudioMsgList(int type, int classtype, int classid, int page, int pageSize ,String token){
        addSubscription(mApiService.getAudioMsgList(type, classtype, classid,page, pageSize, token), new SubscriberCallBack<MsgListSocketBean>() {

            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(MsgListSocketBean socketBean) {
                mView.onMsgListSuccess(socketBean);
            }
        });
    }
    /**
     * Both callbacks capture item, so the view can tie the server's reply or failure back to the
     * message it is already showing. messageType, content and second are echoed to onSuccess
     * unchanged.
     */
    public void saveAudioMsg(int messageType, int classId, String content, int second, String userId, String muContent, String thumbpath, String payloads,final  MessageListBody item ){
        addSubscription(mApiService.saveAudioMsg(messageType, classId, content, second, userId, muContent,thumbpath, payloads), new SubscriberCallBack<SaveResultBean>() {
            @Override
            protected void onSuccess(SaveResultBean socketBean) {
                mView.onSuccess(socketBean,messageType,content,second,item);
            }

            @Override
            protected void onError(int code) {
                mView.onSaveError(code,item);
            }
        });

    }
    public void readMssage(String msId,String mrIds){
        addSubscription(mApiService.readMssage(msId,mrIds), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean pvNumBean) {
                mView.onReadSuccess(pvNumBean);
            }
        });
    }
    /**
     * position is never sent to the server. It is only carried through to onRevokeSuccess, so the
     * view knows which list row held the deleted message.
     */
    public void delMessage(int msId,final int position ){
        addSubscription(mApiService.delMessage(msId), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean pvNumBean) {
                mView.onRevokeSuccess(pvNumBean,position);
            }
        });
    }

    public void addWatchClassLive(int classId,String username ,int type ,int usertype) {
        // The literals 0, 2 and "android" are sent on every call, whatever the arguments are.
        addSubscription(mApiService.addWatchClassLive(classId, username, 0, 2, type, usertype, "android"), new SubscriberCallBack<PVNumBean>() {
            // Both callbacks have empty bodies, so neither success nor failure reaches the view.
            @Override
            protected void onError(int code) {

            }

            @Override
            protected void onSuccess(PVNumBean pvNumBean) {

            }
        });
    }
}
