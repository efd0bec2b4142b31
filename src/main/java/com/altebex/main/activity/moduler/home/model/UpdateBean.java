/*
 * Holds an upgrade response: an int code and a String message, plus a BodyBean wrapping one
 * ResultBean with needUpgrade, upgradeAddress and description. Each class implements Serializable,
 * so the whole graph can go through Java serialization. The accessors store and return values as
 * given, without checks.
 */
package com.altebex.main.activity.moduler.home.model;

import java.io.Serializable;

public class UpdateBean implements Serializable{

    /**
     * Defaults to 0, and body and message stay null, until the setters run.
     */
    private int code;
    private BodyBean body;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Serializable as well, since serializing an UpdateBean also writes this nested instance and
     * its ResultBean.
     */
    public static class BodyBean implements Serializable {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable{

            /**
             * A String, not a boolean, so callers compare its text; nothing here limits its
             * values.
             */
            private String needUpgrade;
            private String upgradeAddress;
            /**
             * Typed as Object, so any value fits. For Java serialization, its runtime class must
             * also be Serializable.
             */
            private Object description;

            public String getNeedUpgrade() {
                return needUpgrade;
            }

            public void setNeedUpgrade(String needUpgrade) {
                this.needUpgrade = needUpgrade;
            }

            public String getUpgradeAddress() {
                return upgradeAddress;
            }

            public void setUpgradeAddress(String upgradeAddress) {
                this.upgradeAddress = upgradeAddress;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            @Override
            public String toString() {
                // Only ResultBean has a toString; printing UpdateBean or BodyBean gives the
                // default Object form. Here needUpgrade is quoted but upgradeAddress is not, so an
                // empty address prints as upgradeAddress= with nothing after the sign.
                return "ResultBean{" +
                        "needUpgrade='" + needUpgrade + '\'' +
                        ", upgradeAddress=" + upgradeAddress +
                        ", description=" + description +
                        '}';
            }
        }
    }
}
