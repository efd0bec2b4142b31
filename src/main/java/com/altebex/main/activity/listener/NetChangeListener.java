package com.altebex.main.activity.listener;

/**
 * des:网络改变监听
 */
public interface NetChangeListener {

    /**   网络状态变化 */
    void onNetChange(boolean isNetConnect);
}
