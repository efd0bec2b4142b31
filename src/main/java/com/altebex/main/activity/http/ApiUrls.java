package com.altebex.main.activity.http;

/**
 * Addresses the app opens outside Retrofit (xUtils requests, WebView pages), built on the same
 * backend address as ApiRetrofit.
 */
public class ApiUrls {

    /**
     * The province / city dictionary, {"body":{"result":[province...]}}.
     */
    public static String cityDictionaryUrl() {
        return ApiRetrofit.baseUrl() + "yunxue_co_api/dictionary/getCityDictionary";
    }

    /**
     * The homework page of one task's work for one member.
     */
    public static String homeWorkUrl(int workId, int memberId, int taskId) {
        return ApiRetrofit.baseUrl() + "yunxue_co_api/work/homeWork?woid=" + workId
                + "&memberId=" + memberId + "&taskId=" + taskId;
    }
}
