/*
 * Callbacks for a string result on success or an int code on failure.
 */
package com.altebex.main.activity.moduler.log.view;

public interface IcreatComp {

    void onloginSuccess(String logBehavior);

    void onError(int code);
}
