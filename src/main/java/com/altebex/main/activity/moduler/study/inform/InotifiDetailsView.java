/*
 * Callbacks that deliver one loaded notice, or an error code, to the detail screen.
 */
package com.altebex.main.activity.moduler.study.inform;

public interface InotifiDetailsView {
    void onSuccess(NotifiDetailsBena response);
    void onError(int code);
}
