/*
 * Holds the comment count of a live inside the reply body's nested result.
 */
package com.altebex.main.activity.moduler.live.modle;

/**
 * Number of comments of a live.
 */
public class CommNumber {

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
             * The count defaults to 0 when it is never set, so 0 does not tell a missing value
             * from no comments.
             */
            private int commentNumber;

            public int getCommentNumber() {
                return commentNumber;
            }

            public void setCommentNumber(int commentNumber) {
                this.commentNumber = commentNumber;
            }
        }
    }
}
