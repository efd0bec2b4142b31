/*
 * Callbacks for a recording screen: two PVNumBean successes, one RecordBean success, and an
 * integer error code.
 */
package com.altebex.main.activity.moduler.study.record;

import com.altebex.main.activity.moduler.course.m.PVNumBean;

public interface IRecordView {

    void onSuccess(PVNumBean response);

    void onDesignSuccess(PVNumBean response);

    void onDeSuccess(RecordBean response);

    void onError(int error);

}
