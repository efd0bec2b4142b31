/*
 * One page of course orders: result lists one ResultBean per order with its class name, cover
 * picture, paid price, creation time, local payment number and state.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * One page of the member's course orders.
 */
public class OrderListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String CM_ClassName;
        private String CM_ClassCoverPic;
        //分
        private int OR_AccePrice;
        private long OR_CreatedOn;
        private String OR_PayLocalNum;
        private int OR_State;

        public String getCM_ClassName() {
            return CM_ClassName;
        }

        public String getCM_ClassCoverPic() {
            return CM_ClassCoverPic;
        }

        /**
         * The price is in fen, so 1999 stands for 19.99 yuan.
         */
        public int getOR_AccePrice() {
            return OR_AccePrice;
        }

        public long getOR_CreatedOn() {
            return OR_CreatedOn;
        }

        public String getOR_PayLocalNum() {
            return OR_PayLocalNum;
        }

        /**
         * OR_State is a raw int code; this class maps no meaning to it.
         */
        public int getOR_State() {
            return OR_State;
        }
    }
}
