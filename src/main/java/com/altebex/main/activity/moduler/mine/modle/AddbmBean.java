package com.altebex.main.activity.moduler.mine.modle;

/**
 * Reply of adding a department or a person.
 */
public class AddbmBean {

    public static class BodyBean {
    }
}
