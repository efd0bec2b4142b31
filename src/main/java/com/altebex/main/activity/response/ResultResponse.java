package com.altebex.main.activity.response;

/**
 * The envelope of every backend reply, {"code":200,"message":"","body":{"result":...}}. Gson fills
 * the public fields; body is the bean T itself (its payload sits in its own "result").
 */
public class ResultResponse<T> {

    /**
     * 200 means success; other values are the server's error codes (301, 302, ...).
     */
    public int code;
    public String message;
    public T body;
}
