/*
 * Company list callbacks: the body on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;

public interface IAllCompanyview {
    void onSuccess(AllCompBeantwo.BodyBean data);
    void onError(int code);
}
