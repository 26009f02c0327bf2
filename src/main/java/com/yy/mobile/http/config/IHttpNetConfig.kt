package com.yy.mobile.http.config

import android.content.Context
import com.yy.mobile.http.RequestIntercepter
import okhttp3.Interceptor

/**
 * Holds the context, cache folder and size, and interceptors for HttpNetImp.init;
 * MobileApplication passes a 10 MiB cache.
 */
interface IHttpNetConfig {
    val context: Context?
    /** The cache folder's name, under the app's cache path. */
    val cacheDir: String?
    val cacheSize: Int
    /** Network interceptors, added after the cache interceptor. */
    val interceptors: List<Interceptor>?
    val requestIntercepters: List<RequestIntercepter>?

    fun addRequestIntercepter(requestIntercepter: RequestIntercepter)
}
