/*
 * Two callback pairs, company data and menu roles, each delivering its result or an int error
 * code.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.CompanyBean;
import com.altebex.main.activity.moduler.mine.modle.MenuRoleabean;

public interface ICompanyview {
    void onSuccess(CompanyBean data);
    void onError(int code);

    void onMenuRoleaSuccess(MenuRoleabean.BodyBean data);
    void onMenuRoleaError(int code);
}
