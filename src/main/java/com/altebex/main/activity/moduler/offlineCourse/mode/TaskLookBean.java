package com.altebex.main.activity.moduler.offlineCourse.mode;

import java.util.List;

/**
 * Who looked at an offline task: per member the rate and when.
 */
public class TaskLookBean {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private int meid;
            private String meName;
            private String headPic;
            private int rate;
            private String createdOn;

            public int getMeid() {
                return meid;
            }

            public void setMeid(int meid) {
                this.meid = meid;
            }

            public String getMeName() {
                return meName;
            }

            public void setMeName(String meName) {
                this.meName = meName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public String getCreatedOn() {
                return createdOn;
            }

            public void setCreatedOn(String createdOn) {
                this.createdOn = createdOn;
            }
        }
    }
}
