/*
 * A department's members: BodyBean.result lists one ResultBean per member with id, name and head
 * picture, plus a local choose mark and a super flag.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * The members of a department.
 */
public class PerBean {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int ME_ID;
            private String ME_Name;
            private String UserHeadPic;
            //本地选中状态
            private boolean ischoose;
            private boolean isSuper;

            public int getME_ID() {
                return ME_ID;
            }

            public void setME_ID(int ME_ID) {
                this.ME_ID = ME_ID;
            }

            public String getME_Name() {
                return ME_Name;
            }

            public void setME_Name(String ME_Name) {
                this.ME_Name = ME_Name;
            }

            public String getUserHeadPic() {
                return UserHeadPic;
            }

            public void setUserHeadPic(String UserHeadPic) {
                this.UserHeadPic = UserHeadPic;
            }

            /**
             * The selection lives on the row object itself, so ticking a member changes this
             * object in whatever list holds it; it starts false.
             */
            public boolean isIschoose() {
                return ischoose;
            }

            public void setIschoose(boolean ischoose) {
                this.ischoose = ischoose;
            }

            /**
             * The getter has the same name as the field isSuper; there is no setter, so the flag
             * stays as received.
             */
            public boolean isSuper() {
                return isSuper;
            }
        }
    }
}
