/*
 * Wraps one result string, which is set with setResult and read back through isResult.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

public class ResultIntBean {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }

    public String isResult() {
        return result;
    }
}
