/*
 * Wraps a list of task entries in the code, message and body layout. Each entry holds an item id,
 * a date value, a task name, two int type fields with a type message, a cover picture string, a
 * URL string and a long creation value. Callers reach entries through getBody().getResult(), and
 * each step returns null until its setter has run.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

public class LiShiBean {

    private BodyBean body;
    /**
     * 0 until set, so an unset code cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class BodyBean {
        /**
         * A List here, where CompanyBeantwo, ExchangeBean and FileBean hold a single ResultBean; a
         * null list and an empty list stay distinct.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * here.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private int itemId;
            /**
             * A plain int with no format enforced; nothing relates it to createdon.
             */
            private int dateIdent;
            private String taskName;
            /**
             * taskType and taskTypeId are independent ints, and taskTypeMessage is a separate
             * String; no code maps one to another.
             */
            private int taskType;
            private int taskTypeId;
            private String taskTypeMessage;
            private String taskCoverPic;
            private String taskUrl;
            /**
             * A long that stays 0 until set; no conversion to a date is done here.
             */
            private long createdon;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public int getDateIdent() {
                return dateIdent;
            }

            public void setDateIdent(int dateIdent) {
                this.dateIdent = dateIdent;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public int getTaskTypeId() {
                return taskTypeId;
            }

            public void setTaskTypeId(int taskTypeId) {
                this.taskTypeId = taskTypeId;
            }

            public String getTaskTypeMessage() {
                return taskTypeMessage;
            }

            public void setTaskTypeMessage(String taskTypeMessage) {
                this.taskTypeMessage = taskTypeMessage;
            }

            public String getTaskCoverPic() {
                return taskCoverPic;
            }

            public void setTaskCoverPic(String taskCoverPic) {
                this.taskCoverPic = taskCoverPic;
            }

            public String getTaskUrl() {
                return taskUrl;
            }

            public void setTaskUrl(String taskUrl) {
                this.taskUrl = taskUrl;
            }

            public long getCreatedon() {
                return createdon;
            }

            public void setCreatedon(long createdon) {
                this.createdon = createdon;
            }
        }
    }
}
