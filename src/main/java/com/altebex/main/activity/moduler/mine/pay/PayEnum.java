/*
 * Payment channel choice; PayUtils.Pay treats every value except WECHAT as Alipay.
 */
package com.altebex.main.activity.moduler.mine.pay;

public enum PayEnum {
    ALIPAY,
    WECHAT,
    NO
}
