package com.altebex.main.activity.m;

/**
 * Body of /yunxue_cu_api/im/getcu/{userid} (the user's other courses). No screen reads it; the
 * payload is kept as Gson parsed it.
 */
public class SelectUnBean {

    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
