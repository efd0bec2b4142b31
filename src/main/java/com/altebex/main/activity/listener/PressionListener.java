package com.altebex.main.activity.listener;

import java.util.List;

/**
 * des:动态权限申请回调接口
 */
public interface PressionListener {

    /** 请求成功 */
    void onGranted();

    /**  请求失败 */
    void onFailure(List<String> denyPermission);

}
