package com.yy.mobile.http;

import okhttp3.OkHttpClient;

/**
 * The client that every request goes through; HttpNetImp.init replaces the plain one.
 */
public class BaseHttpClient {
    /**
     * volatile, so every thread sees a client that init swaps in.
     */
    private static volatile OkHttpClient sClient = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }

    public static void initOkHttpClient(OkHttpClient client) {
        sClient = client;
    }
}
