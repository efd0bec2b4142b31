// Stand-in for OkGo 3 (com.lzy.okgo.interceptor.HttpLoggingInterceptor): logs each exchange to java.util.logging.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        logger.log(colorLevel, "--> " + request.method() + " " + request.url());
        if (printLevel == Level.HEADERS || printLevel == Level.BODY) logger.log(colorLevel, request.headers().toString());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000;
        logger.log(colorLevel, "<-- " + response.code() + " " + response.request().url() + " (" + ms + "ms)");
        // Only response bodies of text, json or xml types are logged here, capped at 64 KB, and no
        // request body is logged; at BODY level OkGo's interceptor also logs the request body.
        if (printLevel == Level.BODY && response.body() != null) {
            okhttp3.MediaType type = response.body().contentType();
            if (type != null && ("text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("xml"))) {
                logger.log(colorLevel, response.peekBody(64 * 1024).string());
            }
        }
        return response;
    }
}
