package com.altebex.main.activity.response;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Unwraps a ResultResponse for the presenters: code 200 hands the body to onSuccess, any other
 * code goes to onError(code). A failed request (no reply, bad JSON) goes to onError with the HTTP
 * status when there is one, else -1.
 */
public abstract class SubscriberCallBack<T> extends Subscriber<ResultResponse<T>> {

    public static final int ERROR_NETWORK = -1;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onError(((HttpException) e).code());
        } else {
            onError(ERROR_NETWORK);
        }
    }

    @Override
    public void onNext(ResultResponse<T> response) {
        if (response.code == 200) {
            onSuccess(response.body);
        } else {
            onError(response.code);
        }
    }

    protected abstract void onSuccess(T body);

    protected abstract void onError(int code);
}
