/*
 * Callbacks through which CommitmentPresenter delivers list data, counts or an integer error code
 * to the screen.
 */
package com.altebex.main.activity.moduler.commitment;

import com.altebex.main.activity.moduler.commitment.bean.BasicCountBean;
import com.altebex.main.activity.moduler.commitment.bean.CommitmentBean;

public interface ICommitmentView {

    void onSuccess(CommitmentBean data);
     void onBasicCountSuccess(BasicCountBean data);
    void onError(int resource);
}
