/*
 * Wraps a comment listing in a response envelope: a status code, an untyped message, and a body
 * whose single result holds a comment count and a list of member entries. Callers reach the
 * entries through getBody().getResult().getCommentList(), and any step returns null if that level
 * was never set.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

public class DetaileBean {

    private BodyBean body;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing code.
     */
    private int code;
    /**
     * Typed as Object, so any kind of value can be stored here; callers must check its runtime
     * type before casting.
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
             * Unlike CommentBean's result, this level has no count of members without comments,
             * only commentNum and the list.
             */
            private int commentNum;
            private List<CommentListBean> commentList;

            public int getCommentNum() {
                return commentNum;
            }

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setCommentList(List<CommentListBean> commentList) {
                this.commentList = commentList;
            }

            /**
             * Has the same four fields as CommentBean.ResultBean.CommentListBean but is a separate
             * type, so the two cannot be assigned to each other.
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
}
