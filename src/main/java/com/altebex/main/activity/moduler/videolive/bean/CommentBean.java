/*
 * Models a comment summary as a two-level tree. The outer object holds one result, and that result
 * holds two counts and a list of per-member entries. Every level is plain mutable state with no
 * checks, so unset strings and lists read back as null and unset counts read back as 0.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

public class CommentBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Both counts are stored as given and never checked against the list, so commentNum need not
     * equal the size of commentList.
     */
    public static class ResultBean {

        private int commentNum;
        private int noCommentNum;
        private List<CommentListBean> commentList;

        public int getCommentNum() {
            return commentNum;
        }

        public int getNoCommentNum() {
            return noCommentNum;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference are seen
         * by every holder of this result.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setNoCommentNum(int noCommentNum) {
            this.noCommentNum = noCommentNum;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One member's entry. memberId is an int, so it reads 0 when absent rather than null.
         */
        public static class CommentListBean {

            private String headimg;
            private int memberId;
            private String memberName;
            private String postInfos;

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
        }
    }
}
