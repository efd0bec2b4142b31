/*
 * Help content callbacks: the bean on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.HelpBean;

public interface Ihelpview {
    void onSuccess(HelpBean data);
    void onError(int code);
}
