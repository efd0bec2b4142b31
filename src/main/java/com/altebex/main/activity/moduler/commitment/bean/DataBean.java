/*
 * Holds a data payload made of a list of member entries plus two strings, checktype and type. Each
 * member entry carries an ID, a name and a head picture value. The class only stores and returns
 * what it is given, with no checks on the values.
 */
package com.altebex.main.activity.moduler.commitment.bean;

import java.util.List;

public class DataBean {

    private List<ResultBean> list;
    private String checktype;
    private String type;

    public static class ResultBean {

        private String ME_ID;
        private String ME_Name;
        private String UserHeadPic;

        public String getME_ID() {
            return ME_ID;
        }

        public String getME_Name() {
            return ME_Name;
        }

        public String getUserHeadPic() {
            return UserHeadPic;
        }

        public void setME_ID(String ME_ID) {
            this.ME_ID = ME_ID;
        }

        public void setME_Name(String ME_Name) {
            this.ME_Name = ME_Name;
        }

        public void setUserHeadPic(String UserHeadPic) {
            this.UserHeadPic = UserHeadPic;
        }
    }

    public String getChecktype() {
        return checktype;
    }

    /**
     * The result accessors read and write the list field, so getResult returns the same list
     * reference last passed to setResult, or null if it was never set.
     */
    public List<ResultBean> getResult() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setChecktype(String checktype) {
        this.checktype = checktype;
    }

    public void setResult(List<ResultBean> result) {
        this.list = result;
    }

    public void setType(String type) {
        this.type = type;
    }
}
