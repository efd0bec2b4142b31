/*
 * Holds a response with an int code, a message typed as Object and a body whose result is a list
 * of person entries. Each entry has an int id, a phone, a name and a head picture. Callers walk
 * getBody().getResult() and iterate over the list. The body and the list both start null, so each
 * needs a check.
 */
package com.altebex.main.activity.moduler.live.modle;

import java.util.List;

public class ShutUpBean {

    private BodyBean body;
    /**
     * Typed as Object, so callers must check its runtime type before casting, and it may be null.
     */
    private Object message;
    private int code;

    public BodyBean getBody() {
        return body;
    }

    public Object getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class BodyBean {

        /**
         * The list reference is stored and returned as is, so a change made through it is seen by
         * every holder of that list.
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
             * Defaults to 0 when not set.
             */
            private int meid;
            private String phone;
            private String mename;
            private String headPic;

            public int getMeid() {
                return meid;
            }

            public String getPhone() {
                return phone;
            }

            public String getMename() {
                return mename;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setMeid(int meid) {
                this.meid = meid;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setMename(String mename) {
                this.mename = mename;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }
        }
    }
}
