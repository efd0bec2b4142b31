/*
 * Holds one String result, read with isResult and written with setResult.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

public class FileUrlBean {

    private String result;

    public String isResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
