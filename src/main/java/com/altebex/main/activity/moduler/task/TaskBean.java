/*
 * Holds one task's data as a tree of plain objects: the top-level wrapper's result carries the
 * task header (TaskInfoBean) and its list of items (TaskItemsBean). There is no logic here, and
 * getters and setters only read and write fields. TaskInfoPresenter passes a whole TaskBean to its
 * view when getTaskInfo succeeds, and TaskDetailsListAdapter draws one row per TaskItemsBean.
 * Fields stay null or zero until they are set.
 */
package com.altebex.main.activity.moduler.task;

import java.util.List;

public class TaskBean {

    /**
     * Null until setResult is called, so callers must check it before reading taskInfo or
     * taskItems.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private TaskInfoBean taskInfo;
        /**
         * Stores the list reference as given, so later changes to that list show through here; it
         * may be null.
         */
        private List<TaskItemsBean> taskItems;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        public List<TaskItemsBean> getTaskItems() {
            return taskItems;
        }

        public void setTaskItems(List<TaskItemsBean> taskItems) {
            this.taskItems = taskItems;
        }

        public static class TaskInfoBean {

            /**
             * getETime/geteTime and setETime/seteTime are two spellings that read and write this
             * same field, so either pair gives the same value.
             */
            private long eTime;
            private long begin;
            private String createBy;
            private String taskName;
            private String desc;
            /**
             * An int code whose meaning no code here assigns or checks.
             */
            private int timeType;

            public long getETime() {
                return eTime;
            }

            public long geteTime() {
                return eTime;
            }

            public void setETime(long eTime) {
                this.eTime = eTime;
            }

            public void seteTime(long eTime) {
                this.eTime = eTime;
            }

            public long getBegin() {
                return begin;
            }

            public void setBegin(long begin) {
                this.begin = begin;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getTimeType() {
                return timeType;
            }

            public void setTimeType(int timeType) {
                this.timeType = timeType;
            }
        }

        /**
         * One row of the task's item list, drawn by TaskDetailsListAdapter.
         */
        public static class TaskItemsBean {

            /**
             * Picks the row icon in TaskDetailsListAdapter: 1, 2, 7 and 8 are handled, and with 2
             * the string ItemType picks the file icon.
             */
            private int TI_Type;
            private String TI_Name;
            private String ItemUrl;
            private String ItemType;
            /**
             * Passed straight to the row's progress bar; the adapter colours 100 and 0 differently
             * from other values.
             */
            private int TS_Result;
            private int TI_ID;
            private int TI_ItemID;

            public int getTI_Type() {
                return TI_Type;
            }

            public void setTI_Type(int TI_Type) {
                this.TI_Type = TI_Type;
            }

            public String getTI_Name() {
                return TI_Name;
            }

            public void setTI_Name(String TI_Name) {
                this.TI_Name = TI_Name;
            }

            public String getItemUrl() {
                return ItemUrl;
            }

            public void setItemUrl(String itemUrl) {
                ItemUrl = itemUrl;
            }

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String itemType) {
                ItemType = itemType;
            }

            public int getTS_Result() {
                return TS_Result;
            }

            public void setTS_Result(int TS_Result) {
                this.TS_Result = TS_Result;
            }

            public int getTI_ID() {
                return TI_ID;
            }

            public void setTI_ID(int TI_ID) {
                this.TI_ID = TI_ID;
            }

            public int getTI_ItemID() {
                return TI_ItemID;
            }

            public void setTI_ItemID(int TI_ItemID) {
                this.TI_ItemID = TI_ItemID;
            }
        }
    }
}
