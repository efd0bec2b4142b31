package com.altebex.main.activity.moduler.mine.pay;

/**
 * Reply of the pay state check.
 */
public class Paycheck {

    public static class BodyBean {

        private int result;

        public int getResult() {
            return result;
        }
    }
}
