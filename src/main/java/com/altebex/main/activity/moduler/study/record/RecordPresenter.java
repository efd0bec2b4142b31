/*
 * Turns the three signature requests into calls on the IRecordView. Each one goes through
 * mApiService and addSubscription with a SubscriberCallBack, so a reply with code 200 lands on a
 * view success method, and any other code or a failed request reaches mView.onError with a code.
 * The success callbacks differ by request: onDeSuccess for the loaded item, onSuccess for an
 * upload and onDesignSuccess for a delete. No state is kept between calls.
 */
package com.altebex.main.activity.moduler.study.record;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.response.SubscriberCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads a voice signature task item, uploads the member's recording for it and deletes an
 * uploaded recording.
 */
public class RecordPresenter extends BasePresenter<IRecordView> {

    public RecordPresenter(IRecordView view) {
        super(view);
    }

    /**
     * The item's text, the member's uploaded recording and the task state reach onDeSuccess.
     */
    public void getSignatureMessage(int signatureId, int memberId, int taskId) {
        addSubscription(mApiService.getSignatureMessage(signatureId, memberId, taskId), new SubscriberCallBack<RecordBean>() {
            @Override
            protected void onSuccess(RecordBean bean) {
                mView.onDeSuccess(bean);
            }

            @Override
            protected void onError(int code) {
                mView.onError(code);
            }
        });
    }

    /**
     * Uploads the recording file as the "file" part; the ids go with it as query values.
     */
    public void addSignatureHistory(int signatureId, int memberId, String filePath, int taskId) {
        // A fresh map is built for each upload, with the three ids boxed as Integer values.
        Map<String, Object> map = new HashMap<>();
        map.put("signatureId", signatureId);
        map.put("memberId", memberId);
        map.put("taskId", taskId);
        File file = new File(filePath);
        // OkHttp reads the file's bytes when the request is sent, not when this body is created.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part carries the file's own name, the last segment of filePath.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        addSubscription(mApiService.addSignatureHistory(map, part), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onSuccess(PVNumBean bean) {
                mView.onSuccess(bean);
            }

            @Override
            protected void onError(int code) {
                mView.onError(code);
            }
        });
    }

    /**
     * Removes an uploaded recording by its history id. Success reaches onDesignSuccess rather than
     * onSuccess, so the view can tell a delete from an upload.
     */
    public void deleteSignatureHistory(int signatureHistoryId, int taskId) {
        addSubscription(mApiService.deleteSignatureHistory(signatureHistoryId, taskId), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onSuccess(PVNumBean bean) {
                mView.onDesignSuccess(bean);
            }

            @Override
            protected void onError(int code) {
                mView.onError(code);
            }
        });
    }
}
