package com.altebex.main.activity.audioLive.vp;

/**
 * Save reply holding one int result, read through isResult even though it returns int.
 */
public class SaveResultBean {

    private int result;



    public int isResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
