/*
 * Nests the comment count two levels deep, as BodyBean.result.commentTotal, with plain getters and
 * setters.
 */
package com.altebex.main.activity.moduler.videolive.bean;

/**
 * Number of comments of a live or voice course.
 */
public class TitleNumbean {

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
             * An unset count reads as 0, the int default, rather than null.
             */
            private int commentTotal;

            public int getCommentTotal() {
                return commentTotal;
            }

            public void setCommentTotal(int commentTotal) {
                this.commentTotal = commentTotal;
            }
        }
    }
}
