/*
 * Holds a member listing without any status envelope: one result with two counts and a list of
 * entries. Each entry carries an avatar, an id, a name, post text and readPercent. All fields are
 * mutable and unchecked, and unset references read back as null.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

public class JoinBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int msgNum;
        /**
         * Kept apart from msgNum; nothing here adds the two counts or relates either one to the
         * list size.
         */
        private int noMsgNum;
        private List<MsgMemListBean> msgMemList;

        public int getMsgNum() {
            return msgNum;
        }

        public int getNoMsgNum() {
            return noMsgNum;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<MsgMemListBean> getMsgMemList() {
            return msgMemList;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public void setNoMsgNum(int noMsgNum) {
            this.noMsgNum = noMsgNum;
        }

        public void setMsgMemList(List<MsgMemListBean> msgMemList) {
            this.msgMemList = msgMemList;
        }

        /**
         * memberId and readPercent are ints, so a missing value reads as 0 rather than null.
         */
        public static class MsgMemListBean {

            private String headimg;
            private int memberId;
            private String memberName;
            private String postInfos;
            /**
             * No bounds are applied when stored, so any int, negative or above 100, is kept as
             * given.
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
