/*
 * Holds the question detail that AnswerDetailsPresenter.getProblemDetail passes to the view's
 * onSuccess. It is a wrapper whose single result field contains the question's text, author,
 * counts, flags and a list of attached pictures. Every field is reached only through a getter and
 * setter with no checks, so any field never set keeps its Java default: null for strings and
 * lists, 0 for ints and false for booleans. CoPicturesBean also serves as the picture type of
 * reply items in AnswerDetailsListAdapter.
 */
package com.altebex.main.activity.moduler.answer.detaillist;

import java.util.List;

public class QuesInfoBean {

    /**
     * Null until setResult is called, so readers must check it before calling into ResultBean.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String summary;
        private String title;
        private String createTime;
        private int cpId;
        private int vote;
        /**
         * isdelete is a boolean, while ispublic and isdisplay are ints, so the latter two are read
         * as numbers rather than tested as flags.
         */
        private boolean isdelete;
        private String username;
        private int ispublic;
        private int isdisplay;
        /**
         * Stored as an int; the reply adapter compares reply user ids with MainActivity.userId to
         * decide whether the delete icon shows.
         */
        private int userId;
        private String headpic;
        /**
         * Can be null as well as empty. Code reading picture lists has to handle both, as the
         * reply adapter does before filling its grid.
         */
        private List<CoPicturesBean> coPictures;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCpId() {
            return cpId;
        }

        public void setCpId(int cpId) {
            this.cpId = cpId;
        }

        public int getVote() {
            return vote;
        }

        public void setVote(int vote) {
            this.vote = vote;
        }

        public boolean isIsdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIspublic() {
            return ispublic;
        }

        public void setIspublic(int ispublic) {
            this.ispublic = ispublic;
        }

        public int getIsdisplay() {
            return isdisplay;
        }

        public void setIsdisplay(int isdisplay) {
            this.isdisplay = isdisplay;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public List<CoPicturesBean> getCoPictures() {
            return coPictures;
        }

        public void setCoPictures(List<CoPicturesBean> coPictures) {
            this.coPictures = coPictures;
        }

        /**
         * One attached picture. The reply adapter reads only pictureUrl and passes it as both
         * arguments of a NineGridItem.
         */
        public static class CoPicturesBean {

            private int id;
            private int attachId;
            /**
             * attachType is held as a boolean, not as a numeric code.
             */
            private boolean attachType;
            private String pictureUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAttachId() {
                return attachId;
            }

            public void setAttachId(int attachId) {
                this.attachId = attachId;
            }

            public boolean isAttachType() {
                return attachType;
            }

            public void setAttachType(boolean attachType) {
                this.attachType = attachType;
            }

            /**
             * Returns the stored URL unchecked, so a null URL goes straight into NineGridItem in
             * the reply adapter.
             */
            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }
        }
    }
}
