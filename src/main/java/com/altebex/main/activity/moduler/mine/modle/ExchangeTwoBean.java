package com.altebex.main.activity.moduler.mine.modle;

/**
 * Reply of redeeming a coupon.
 */
public class ExchangeTwoBean {

    public static class BodyBean {
    }
}
