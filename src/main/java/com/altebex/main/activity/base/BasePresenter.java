package com.altebex.main.activity.base;

import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.http.ApiService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view it reports to and the ApiService. addSubscription runs a request
 * (an ApiService Observable) on the io thread, delivers the result on the main thread to the
 * callback (a SubscriberCallBack) and keeps the subscription in mCompositeSubscription (created
 * with the first request).
 */
public abstract class BasePresenter<V> {

    protected V mView;
    protected ApiService mApiService;
    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        this.mView = view;
        this.mApiService = ApiRetrofit.getInstance().getApiService();
    }

    @SuppressWarnings("unchecked")
    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
