package com.altebex.main.activity.moduler.home.model;

/**
 * One choice of a sort/filter pop-up list: its label, its value and whether it is selected.
 */
public class PopHomeBean {

    private String title;
    private int value;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
