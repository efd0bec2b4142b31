/*
 * Holds the uploaded picture's URL from the reply body.
 */
package com.altebex.main.activity.moduler.live.modle;

/**
 * Reply of an uploaded picture: result is its URL.
 */
public class AddLogoBean {

    /**
     * The result is null until it is set.
     */
    public static class BodyBean {

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "BodyBean{result='" + result + "'}";
        }
    }
}
