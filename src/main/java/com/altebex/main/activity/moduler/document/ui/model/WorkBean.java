/*
 * Holds the result of a work lookup as a tree of plain beans. WorkBean wraps one ResultBean, which
 * carries the item's own fields, an optional CoWorkcommentBean and a list of WorkinfoListBean
 * child entries. WorkPresenter gets a WorkBean in its success callback and passes it to the view
 * unchanged. Every member is a bare getter or setter with no checks, defaults or copying. Anything
 * never set therefore stays null for objects and lists, 0 for numbers and false for booleans.
 */
package com.altebex.main.activity.moduler.document.ui.model;

import java.util.List;

public class WorkBean {

    /**
     * The only content of the outer bean. It stays null until set, so callers must check it before
     * reading any nested field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The top-level work item. Its fields mostly reappear in WorkinfoListBean, but here the
     * comment and the child list are typed, while each entry keeps those two as Object.
     */
    public static class ResultBean {

        private int woId;
        private int woParentid;
        private String woName;
        private int woOrder;
        private String workResult;
        /**
         * The creation time is kept as a long, while wcCreatedon in the comment bean is a String,
         * so the two cannot be compared without converting one of them.
         */
        private long woCreatedon;
        private int woCreatedby;
        /**
         * Stored as an int rather than a boolean, like isHaveComment. Nothing here limits the
         * value to 0 and 1, so callers decide what a nonzero value means.
         */
        private int isSubmit;
        /**
         * A single nested comment object, null when none was set. Nothing here keeps it in step
         * with isHaveComment, so the two can disagree.
         */
        private CoWorkcommentBean coWorkcomment;
        private boolean woIsdelete;
        private int isHaveComment;
        /**
         * The element type is a wildcard, so items can only be read as Object. The entries'
         * wordPic is a List<String> instead.
         */
        private List<?> wordPic;
        /**
         * The child entries of this item, in whatever order the list was given. Nothing here sorts
         * them by woOrder.
         */
        private List<WorkinfoListBean> workinfoList;

        public int getWoId() {
            return woId;
        }

        public void setWoId(int woId) {
            this.woId = woId;
        }

        public int getWoParentid() {
            return woParentid;
        }

        public void setWoParentid(int woParentid) {
            this.woParentid = woParentid;
        }

        public String getWoName() {
            return woName;
        }

        public void setWoName(String woName) {
            this.woName = woName;
        }

        public int getWoOrder() {
            return woOrder;
        }

        public void setWoOrder(int woOrder) {
            this.woOrder = woOrder;
        }

        public String getWorkResult() {
            return workResult;
        }

        public void setWorkResult(String workResult) {
            this.workResult = workResult;
        }

        public long getWoCreatedon() {
            return woCreatedon;
        }

        public void setWoCreatedon(long woCreatedon) {
            this.woCreatedon = woCreatedon;
        }

        public int getWoCreatedby() {
            return woCreatedby;
        }

        public void setWoCreatedby(int woCreatedby) {
            this.woCreatedby = woCreatedby;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        public CoWorkcommentBean getCoWorkcomment() {
            return coWorkcomment;
        }

        public void setCoWorkcomment(CoWorkcommentBean coWorkcomment) {
            this.coWorkcomment = coWorkcomment;
        }

        public boolean isWoIsdelete() {
            return woIsdelete;
        }

        public void setWoIsdelete(boolean woIsdelete) {
            this.woIsdelete = woIsdelete;
        }

        public int getIsHaveComment() {
            return isHaveComment;
        }

        public void setIsHaveComment(int isHaveComment) {
            this.isHaveComment = isHaveComment;
        }

        public List<?> getWordPic() {
            return wordPic;
        }

        public void setWordPic(List<?> wordPic) {
            this.wordPic = wordPic;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<WorkinfoListBean> getWorkinfoList() {
            return workinfoList;
        }

        public void setWorkinfoList(List<WorkinfoListBean> workinfoList) {
            this.workinfoList = workinfoList;
        }

        /**
         * A comment record nested in ResultBean. wcWorkid is a separate int from ResultBean.woId,
         * and nothing here checks that they match.
         */
        public static class CoWorkcommentBean {

            private int wcId;
            private int wcWorkid;
            private String wcComment;
            /**
             * A plain int with no range check.
             */
            private int wcStar;
            /**
             * Kept as text, unlike the long creation times of the two work beans.
             */
            private String wcCreatedon;
            private int wcCreatedby;
            private int wcMemberid;
            private String memHeadPic;
            private String memName;

            public int getWcId() {
                return wcId;
            }

            public void setWcId(int wcId) {
                this.wcId = wcId;
            }

            public int getWcWorkid() {
                return wcWorkid;
            }

            public void setWcWorkid(int wcWorkid) {
                this.wcWorkid = wcWorkid;
            }

            public String getWcComment() {
                return wcComment;
            }

            public void setWcComment(String wcComment) {
                this.wcComment = wcComment;
            }

            public int getWcStar() {
                return wcStar;
            }

            public void setWcStar(int wcStar) {
                this.wcStar = wcStar;
            }

            public String getWcCreatedon() {
                return wcCreatedon;
            }

            public void setWcCreatedon(String wcCreatedon) {
                this.wcCreatedon = wcCreatedon;
            }

            public int getWcCreatedby() {
                return wcCreatedby;
            }

            public void setWcCreatedby(int wcCreatedby) {
                this.wcCreatedby = wcCreatedby;
            }

            public int getWcMemberid() {
                return wcMemberid;
            }

            public void setWcMemberid(int wcMemberid) {
                this.wcMemberid = wcMemberid;
            }

            public String getMemHeadPic() {
                return memHeadPic;
            }

            public void setMemHeadPic(String memHeadPic) {
                this.memHeadPic = memHeadPic;
            }

            public String getMemName() {
                return memName;
            }

            public void setMemName(String memName) {
                this.memName = memName;
            }
        }

        /**
         * The entry type of ResultBean.workinfoList. It repeats the parent's fields but keeps
         * coWorkcomment and workinfoList as untyped Object, and adds payload and workImageList.
         */
        public static class WorkinfoListBean {

            private int woId;
            private int woParentid;
            private String woName;
            private int woOrder;
            private String workResult;
            private long woCreatedon;
            private int woCreatedby;
            private int isSubmit;
            private boolean woIsdelete;
            private int isHaveComment;
            /**
             * Untyped, so reading it needs a cast or an instanceof check, and its runtime type
             * depends on what was stored.
             */
            private Object coWorkcomment;
            /**
             * Also untyped. An entry's own children are not modelled as WorkinfoListBean, so the
             * typed tree stops one level below ResultBean.
             */
            private Object workinfoList;
            private String payload;
            /**
             * Holds Strings here, while the parent's wordPic is a List<?>.
             */
            private List<String> wordPic;
            /**
             * A separate list from wordPic; either can be null without the other being null.
             */
            private List<String> workImageList;

            public int getWoId() {
                return woId;
            }

            public void setWoId(int woId) {
                this.woId = woId;
            }

            public int getWoParentid() {
                return woParentid;
            }

            public void setWoParentid(int woParentid) {
                this.woParentid = woParentid;
            }

            public String getWoName() {
                return woName;
            }

            public void setWoName(String woName) {
                this.woName = woName;
            }

            public int getWoOrder() {
                return woOrder;
            }

            public void setWoOrder(int woOrder) {
                this.woOrder = woOrder;
            }

            public String getWorkResult() {
                return workResult;
            }

            public void setWorkResult(String workResult) {
                this.workResult = workResult;
            }

            public long getWoCreatedon() {
                return woCreatedon;
            }

            public void setWoCreatedon(long woCreatedon) {
                this.woCreatedon = woCreatedon;
            }

            public int getWoCreatedby() {
                return woCreatedby;
            }

            public void setWoCreatedby(int woCreatedby) {
                this.woCreatedby = woCreatedby;
            }

            public int getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(int isSubmit) {
                this.isSubmit = isSubmit;
            }

            public boolean isWoIsdelete() {
                return woIsdelete;
            }

            public void setWoIsdelete(boolean woIsdelete) {
                this.woIsdelete = woIsdelete;
            }

            public int getIsHaveComment() {
                return isHaveComment;
            }

            public void setIsHaveComment(int isHaveComment) {
                this.isHaveComment = isHaveComment;
            }

            public Object getCoWorkcomment() {
                return coWorkcomment;
            }

            public void setCoWorkcomment(Object coWorkcomment) {
                this.coWorkcomment = coWorkcomment;
            }

            public Object getWorkinfoList() {
                return workinfoList;
            }

            public void setWorkinfoList(Object workinfoList) {
                this.workinfoList = workinfoList;
            }

            public String getPayload() {
                return payload;
            }

            public void setPayload(String payload) {
                this.payload = payload;
            }

            public List<String> getWordPic() {
                return wordPic;
            }

            public void setWordPic(List<String> wordPic) {
                this.wordPic = wordPic;
            }

            public List<String> getWorkImageList() {
                return workImageList;
            }

            public void setWorkImageList(List<String> workImageList) {
                this.workImageList = workImageList;
            }
        }
    }
}
