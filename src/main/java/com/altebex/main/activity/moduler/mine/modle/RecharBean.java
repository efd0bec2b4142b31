/*
 * Holds the recharge packages as a list of ResultBean entries inside BodyBean, and the outer class
 * only namespaces them. Every entry value is read-only here except the check flag, which a list
 * can flip to mark the chosen package.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * The recharge packages on offer.
 */
public class RecharBean {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int reId;
            //云币, 分
            private int reCoin;
            //售价, 分
            private int reMoney;
            /**
             * Starts false for each entry. Setting it on one entry does nothing to the others, so
             * single selection is up to the caller.
             */
            private boolean check;

            public int getReId() {
                return reId;
            }

            public int getReCoin() {
                return reCoin;
            }

            public int getReMoney() {
                return reMoney;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
