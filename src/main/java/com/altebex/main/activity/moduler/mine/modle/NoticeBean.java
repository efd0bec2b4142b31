package com.altebex.main.activity.moduler.mine.modle;

/**
 * A notice row with its title.
 */
public class NoticeBean {

    private String name;

    public String getName() {
        return name;
    }
}
