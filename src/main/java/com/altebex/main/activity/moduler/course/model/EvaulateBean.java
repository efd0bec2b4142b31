package com.altebex.main.activity.moduler.course.model;

/**
 * Reply of the course comment list request; no screen reads its content.
 */
public class EvaulateBean {

    public static class BodyBean {
    }
}
