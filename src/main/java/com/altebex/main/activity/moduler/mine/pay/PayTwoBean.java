package com.altebex.main.activity.moduler.mine.pay;

/**
 * Alipay recharge order: the order string for the SDK and the local order number.
 */
public class PayTwoBean {

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            //支付宝订单信息
            private String aliPayApi;
            private String orPaylocalnum;

            public String getAliPayApi() {
                return aliPayApi;
            }

            public String getOrPaylocalnum() {
                return orPaylocalnum;
            }
        }
    }
}
