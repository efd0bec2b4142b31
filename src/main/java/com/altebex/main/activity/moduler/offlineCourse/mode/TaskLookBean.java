package com.altebex.main.activity.moduler.offlineCourse.mode;

/**
 * Who looked at an offline task: per member the rate and when. The server answers in the same shape as the
 * sign-in record, so TaskLookBean.BodyBean and TaskLookBean.BodyBean.ResultBean are those of OffLineRecordBean.
 */
public class TaskLookBean extends OffLineRecordBean {
}
