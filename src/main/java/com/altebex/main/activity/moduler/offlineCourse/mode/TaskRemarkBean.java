/*
 * Models a remark-list response: a top-level code and message wrap a body, whose result holds a
 * member count and a list of remark entries. Each of the four nested levels is a plain bean with
 * private fields and getter/setter pairs, and holds no logic. The presenters in this document pass
 * only the body on to their views, so code that reads remarks starts from getResult() and then
 * getRemarkList().
 */
package com.altebex.main.activity.moduler.offlineCourse.mode;

import java.util.List;

public class TaskRemarkBean {

    private BodyBean body;
    /**
     * When a response leaves out a key, int and long fields keep the value 0 and object fields
     * stay null, so body, result and remarkList may be null rather than empty.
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

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * memberSize is stored apart from remarkList and is not computed from its length, and
             * nothing in this class keeps the two in step.
             */
            private int memberSize;
            private List<RemarkListBean> remarkList;

            public int getMemberSize() {
                return memberSize;
            }

            public void setMemberSize(int memberSize) {
                this.memberSize = memberSize;
            }

            public List<RemarkListBean> getRemarkList() {
                return remarkList;
            }

            public void setRemarkList(List<RemarkListBean> remarkList) {
                this.remarkList = remarkList;
            }

            public static class RemarkListBean {

                private String content;
                /**
                 * createdOn is a long, the same type that LineDetailsActivity.stampToDate formats
                 * as milliseconds; this class sets no unit and does no checking.
                 */
                private long createdOn;
                private String headPic;
                private String meName;
                private int meid;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public long getCreatedOn() {
                    return createdOn;
                }

                public void setCreatedOn(long createdOn) {
                    this.createdOn = createdOn;
                }

                public String getHeadPic() {
                    return headPic;
                }

                public void setHeadPic(String headPic) {
                    this.headPic = headPic;
                }

                public String getMeName() {
                    return meName;
                }

                public void setMeName(String meName) {
                    this.meName = meName;
                }

                public int getMeid() {
                    return meid;
                }

                public void setMeid(int meid) {
                    this.meid = meid;
                }
            }
        }
    }
}
