package com.altebex.main.activity.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client behind ApiService. The backend address is the Java system property
 * "backend.url" (default http://127.0.0.1:8080/). It is read when the client is built and again on
 * every request, and every request, including the absolute @Url ones, is sent to that scheme, host
 * and port with its own path and query. The "urlname" header (yunxue, wxpay) picks the base of the
 * matching server; all of them are the backend.url. The CONNECT_TIMEOUT / READ_TIMEOUT /
 * WRITE_TIMEOUT headers set that call's timeouts in seconds.
 */
public class ApiRetrofit {

    public static final String BACKEND_URL_PROPERTY = "backend.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    private static final String URL_NAME = "urlname";
    private static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    private static final String READ_TIMEOUT = "READ_TIMEOUT";
    private static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
    private static final int DEFAULT_TIMEOUT = 30;

    private static ApiRetrofit mApiRetrofit;
    private final ApiService mApiService;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        if (mApiRetrofit == null) {
            mApiRetrofit = new ApiRetrofit();
        }
        return mApiRetrofit;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    /**
     * The backend address as a root URL, from the system property at the time of the call.
     */
    public static HttpUrl baseUrl() {
        HttpUrl url = HttpUrl.get(System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_URL));
        return url.newBuilder().encodedPath("/").query(null).fragment(null).build();
    }

    /**
     * The base of the server a "urlname" header names: "yunxue" (the /yunxue_cu_api/ server) and
     * "wxpay" (the /yunxue_co_pay/ server); none means the main server. All of them are the backend.
     */
    private static HttpUrl baseUrlFor(String urlName) {
        return baseUrl();
    }

    private static class BaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl base = baseUrlFor(request.header(URL_NAME));
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            Request.Builder builder = request.newBuilder().url(url)
                    .removeHeader(URL_NAME)
                    .removeHeader(CONNECT_TIMEOUT)
                    .removeHeader(READ_TIMEOUT)
                    .removeHeader(WRITE_TIMEOUT);
            Chain timed = chain;
            String connect = request.header(CONNECT_TIMEOUT);
            String read = request.header(READ_TIMEOUT);
            String write = request.header(WRITE_TIMEOUT);
            if (connect != null) {
                timed = timed.withConnectTimeout(Integer.parseInt(connect.trim()), TimeUnit.SECONDS);
            }
            if (read != null) {
                timed = timed.withReadTimeout(Integer.parseInt(read.trim()), TimeUnit.SECONDS);
            }
            if (write != null) {
                timed = timed.withWriteTimeout(Integer.parseInt(write.trim()), TimeUnit.SECONDS);
            }
            return timed.proceed(builder.build());
        }
    }
}
