/*
 * Sets up the OkGo HTTP library once at startup. It builds one OkHttpClient with 60-second
 * timeouts, body-level logging and a database-backed cookie jar. That client then goes to the OkGo
 * singleton, together with global cache, retry, header and parameter settings that later OkGo
 * requests share.
 */
package com.altebex.main.activity.tasks;

import com.smartzheng.launcherstarter.task.Task;

import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class InitOkGoTask extends Task {
    @Override
    public void run() {
        // 创建OkHttpClient.Builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局公共头
        HttpHeaders headers = new HttpHeaders();
        headers.put("commonHeaderKey1", "commonHeaderValue1");
        headers.put("commonHeaderKey2", "commonHeaderValue2");
        //全局公共参数
        HttpParams params = new HttpParams();
        // The empty boolean array fills the varargs argument for these plain string values; OkGo
        // adds both pairs to its requests once addCommonParams runs below.
        params.put("commonParamsKey1", "commonParamsValue1", new boolean[0]);
        params.put("commonParamsKey2", "这里支持中文参数", new boolean[0]);

        // 全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        // 全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        // 全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        //日志拦截器
        com.lzy.okgo.interceptor.HttpLoggingInterceptor loggingInterceptor = new com.lzy.okgo.interceptor.HttpLoggingInterceptor("OkGo");

        // BODY level logs headers and full bodies of requests and responses under the "OkGo" tag;
        // the java.util.logging INFO level set next is the level those log lines use.
        loggingInterceptor.setPrintLevel(com.lzy.okgo.interceptor.HttpLoggingInterceptor.Level.BODY);

        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);


        // Cookies go into a DBCookieStore built on the application context, so the jar keeps them
        // in a database rather than only in memory.
        builder.cookieJar(new com.lzy.okgo.cookie.CookieJarImpl(new DBCookieStore(mApplication)));

                // Every builder setting above must already be made when build() runs here, since
                // the client is created from the builder's state at that moment; retries are
                // capped at 3 and responses are not cached.
                com.lzy.okgo.OkGo.getInstance()
                        .init(mApplication)     //初始化
                        .setOkHttpClient(builder.build())                 //设置OkHttpClient
                        .setCacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)        //全局统一缓存模式
                        .setCacheTime(-1L)                   //全局统一缓存时间
                        .setRetryCount(3)                 //全局统一超时重连次数
                        .addCommonHeaders(headers)      //全局公共头
                        .addCommonParams(params);       //全局公共参数
    }
}
