/*
 * A RecyclerView that scrolls itself downward in small steps on a timer and ignores all touch
 * input, suited to an adapter that reports an endless count, such as AutoPollAdapter. start() arms
 * an RxJava interval whose ticks are moved to the main thread before scrolling, and stop()
 * disposes it; mAutoTask is the one handle both share.
 */
package com.altebex.main.activity.moduler.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AutoScrollRecyclerView extends RecyclerView {

    private Disposable mAutoTask;

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        //首先判断是否存在自动滚动线程，如果存在停止线程并切换到开始状态
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        //开启线程
        mAutoTask = Observable.interval(1000, 2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        smoothScrollBy(0, 20);

                    }
                });

    }

    //停止自动滚动
    public void stop() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Returning false swallows every touch, so users can neither drag the list nor tap its
        // rows.
        return false;
    }

}
