/*
 * Holds one result made of a MemberTaskNumBean with three counters and a list of TaskListBean
 * entries, each entry carrying its own allNum and done pair. All classes store fields behind
 * getters and setters; unlike FolderDocumentOneBean and StudyTaskBean, none implements
 * Serializable or Parcelable. The counters are not checked against each other, so allNum is not
 * kept equal to done plus undone.
 */
package com.altebex.main.activity.moduler.document.ui.model;

import java.util.List;

public class TaskLBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Both members are null until set; getTaskList returns the stored list itself, so edits
     * through it are shared.
     */
    public static class ResultBean {

        private MemberTaskNumBean memberTaskNum;
        private List<TaskListBean> taskList;

        public MemberTaskNumBean getMemberTaskNum() {
            return memberTaskNum;
        }

        public void setMemberTaskNum(MemberTaskNumBean memberTaskNum) {
            this.memberTaskNum = memberTaskNum;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * Three independent ints; nothing derives undone from allNum and done, so a caller who
         * changes one must update the others.
         */
        public static class MemberTaskNumBean {

            private int allNum;
            private int done;
            private int undone;

            public int getAllNum() {
                return allNum;
            }

            public void setAllNum(int allNum) {
                this.allNum = allNum;
            }

            public int getDone() {
                return done;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public int getUndone() {
                return undone;
            }

            public void setUndone(int undone) {
                this.undone = undone;
            }
        }

        /**
         * Per-task entry whose TA_ fields keep their upper-case names in the accessors too, such
         * as getTA_ID, so accessor-derived property names carry that spelling.
         */
        public static class TaskListBean {

            private int TA_ID;
            private String TA_Name;
            /**
             * TA_BTime and TA_ETime are longs, and their order is not checked.
             */
            private long TA_BTime;
            private long TA_ETime;
            private int TA_TimeType;

            /**
             * These counters are separate from those in MemberTaskNumBean; summing them across the
             * list is left to the caller.
             */
            private int allNum;
            private int done;

            public int getAllNum() {
                return allNum;
            }

            public void setAllNum(int allNum) {
                this.allNum = allNum;
            }

            public int getDone() {
                return done;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public int getTA_ID() {
                return TA_ID;
            }

            public void setTA_ID(int TA_ID) {
                this.TA_ID = TA_ID;
            }

            public String getTA_Name() {
                return TA_Name;
            }

            public void setTA_Name(String TA_Name) {
                this.TA_Name = TA_Name;
            }

            public long getTA_BTime() {
                return TA_BTime;
            }

            public void setTA_BTime(long TA_BTime) {
                this.TA_BTime = TA_BTime;
            }

            public long getTA_ETime() {
                return TA_ETime;
            }

            public void setTA_ETime(long TA_ETime) {
                this.TA_ETime = TA_ETime;
            }

            public int getTA_TimeType() {
                return TA_TimeType;
            }

            public void setTA_TimeType(int TA_TimeType) {
                this.TA_TimeType = TA_TimeType;
            }
        }
    }
}
