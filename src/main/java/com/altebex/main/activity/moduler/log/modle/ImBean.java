package com.altebex.main.activity.moduler.log.modle;

/**
 * IM sign-in reply.
 */
public class ImBean {

    public static class BodyBean {
    }
}
