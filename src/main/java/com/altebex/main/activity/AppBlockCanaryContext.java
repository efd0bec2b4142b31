/*
 * Configures BlockCanary stall detection: the block threshold is set to 50 ms, logs are written
 * under /blockcanary/performance, and no notification is displayed for detected stalls.
 */
package com.altebex.main.activity;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class AppBlockCanaryContext extends BlockCanaryContext {
    // 通过重写BlockCanaryContext类来获得参数配置，这里可以重写自定义
    /**
     * 设置卡顿时间阀值
     */
    @Override
    public  int getConfigBlockThreshold() {
        return 50;//单位毫秒
    }
    /**
     * 设置log保存文件夹路径
     */
    @Override
    public String getLogPath() {
        return "/blockcanary/performance";
    }
    /**
     * 显示通知
     */
    @Override
    public boolean isNeedDisplay() {
        return false;
    }

}
