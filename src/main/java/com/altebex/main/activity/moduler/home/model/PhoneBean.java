package com.altebex.main.activity.moduler.home.model;

/**
 * System contact phone number.
 */
public class PhoneBean {

    public static class BodyBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
