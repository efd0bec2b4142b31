/*
 * Holds a list of per-member entries, each with a member id, name, head picture URL and two
 * counts, num and allNum. There are only getters and setters; no code here computes from the
 * counts or checks how they relate.
 */
package com.altebex.main.activity.moduler.task;

import java.util.List;

public class TaskInfoPartBean {

    /**
     * Null until setResult is called; the list reference is stored without copying.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * allNum and num are set independently, so nothing stops num from exceeding allNum.
         */
        private int allNum;
        private int DM_MemberID;
        private int num;
        private String ME_Name;
        private String UserHeadPic;

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public int getDM_MemberID() {
            return DM_MemberID;
        }

        public void setDM_MemberID(int DM_MemberID) {
            this.DM_MemberID = DM_MemberID;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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
    }
}
