/*
 * Wraps a member listing in the same code, message and body envelope as DetaileBean. Its result
 * holds msgNum and a list of member entries, and each entry adds a readPercent value. Values are
 * only set from outside and read back through getBody().getResult().getMsgMemList(), and every
 * level may be null if unset. Nothing here computes or checks values.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

public class DetaileBeantwo {

    private BodyBean body;
    private int code;
    /**
     * Held as Object, so any value fits; its runtime type must be checked before casting.
     */
    private Object message;

    public BodyBean getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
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
             * Stored independently of msgMemList, so it may differ from the list's size.
             */
            private int msgNum;
            private List<MsgMemListBean> msgMemList;

            public int getMsgNum() {
                return msgNum;
            }

            public List<MsgMemListBean> getMsgMemList() {
                return msgMemList;
            }

            public void setMsgNum(int msgNum) {
                this.msgNum = msgNum;
            }

            public void setMsgMemList(List<MsgMemListBean> msgMemList) {
                this.msgMemList = msgMemList;
            }

            /**
             * Matches JoinBean.ResultBean.MsgMemListBean field for field but is a separate type,
             * so entries cannot move between the two without copying.
             */
            public static class MsgMemListBean {

                private String headimg;
                private int memberId;
                private String memberName;
                private String postInfos;
                /**
                 * A plain int with no range enforced; it reads 0 when never set.
                 */
                private int readPercent;

                public String getHeadimg() {
                    return headimg;
                }

                public int getMemberId() {
                    return memberId;
                }

                public String getMemberName() {
                    return memberName;
                }

                public String getPostInfos() {
                    return postInfos;
                }

                public int getReadPercent() {
                    return readPercent;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public void setPostInfos(String postInfos) {
                    this.postInfos = postInfos;
                }

                public void setReadPercent(int readPercent) {
                    this.readPercent = readPercent;
                }
            }
        }
    }
}
