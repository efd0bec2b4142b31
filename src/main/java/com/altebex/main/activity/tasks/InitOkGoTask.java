package com.altebex.main.activity.tasks;

import com.smartzheng.launcherstarter.f.d_2;

import g.f.a.h.c.b_2;
import g.f.a.m.a_2;
import g.f.a.m.c_2;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import o.z;

public class InitOkGoTask extends d_2 {
    @Override
    public void run() {
        // 创建OkHttpClient.Builder
        z.b_2 builder = new z.b_2();
        //全局公共头
        a_2 headers = new a_2();
        headers.put("commonHeaderKey1", "commonHeaderValue1");
        headers.put("commonHeaderKey2", "commonHeaderValue2");
        //全局公共参数
        c_2 params = new c_2();
        // An empty boolean array passes no value for the optional trailing flags.
        params.put("commonParamsKey1", "commonParamsValue1", new boolean[0]);
        params.put("commonParamsKey2", "这里支持中文参数", new boolean[0]);

        // 全局的读取超时时间
        builder.c(60000, TimeUnit.MILLISECONDS);
        // 全局的写入超时时间
        builder.d(60000, TimeUnit.MILLISECONDS);
        // 全局的连接超时时间
        builder.a(60000, TimeUnit.MILLISECONDS);

        //日志拦截器
        g.f.a.l.a_2 loggingInterceptor = new g.f.a.l.a_2("OkGo");

        loggingInterceptor.a(g.f.a.l.a_2.a_3.BODY);

        loggingInterceptor.a(Level.INFO);
        // Interceptors must be added before the builder is turned into a client below, or that
        // client will not have them.
        builder.a(loggingInterceptor);


        builder.a(new g.f.a.h.a_2(new b_2(mApplication)));

                // The client is built here, after all three timeouts and both interceptors are
                // set. Each timeout is 60000 ms, which is 60 seconds.
                g.f.a.b_2.k()
                        .a(mApplication)     //初始化
                        .a(builder.a())                 //设置OkHttpClient
                        .a(g.f.a.e.b_2.NO_CACHE)        //全局统一缓存模式
                        .a(-1L)                   //全局统一缓存时间
                        .a(3)                 //全局统一超时重连次数
                        .a(headers)      //全局公共头
                        .a(params);       //全局公共参数
    }
}
