package com.altebex.main.activity.moduler.mine.modle;

/**
 * One choice of the feedback type pop-up and whether it is selected.
 */
public class PopBean {

    private String itme;
    private boolean istrue;

    public String getItme() {
        return itme;
    }

    public void setItme(String itme) {
        this.itme = itme;
    }

    public boolean isIstrue() {
        return istrue;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }
}
