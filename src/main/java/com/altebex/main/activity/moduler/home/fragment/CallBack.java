/*
 * Callback with one method that receives a string, used by CallBackUtils.
 */
package com.altebex.main.activity.moduler.home.fragment;

public interface CallBack {
    void doSomeThing(String s);
}
