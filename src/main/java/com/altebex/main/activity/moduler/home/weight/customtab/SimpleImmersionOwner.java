/*
 * Lets a screen say whether immersive bars are on and set them up.
 */
package com.altebex.main.activity.moduler.home.weight.customtab;

public interface SimpleImmersionOwner {

    //是否启用沉浸式
    boolean immersionBarEnabled();

    // 初始化沉浸式
    void initImmersionBar();

}
