/*
 * Holds the HTTP stack's settings exactly as they were passed in. Only the request intercepter
 * list grows later, and because it is copy-on-write it can take additions while another thread
 * iterates it.
 */
package com.yy.mobile.http.config

import android.content.Context
import com.yy.mobile.http.RequestIntercepter
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor

class HttpNetConfigImp(
        override val context: Context,
        override val cacheDir: String,
        override val cacheSize: Int,
        override val interceptors: List<Interceptor>
) : IHttpNetConfig {

    override val requestIntercepters = CopyOnWriteArrayList<RequestIntercepter>()

    override fun addRequestIntercepter(requestIntercepter: RequestIntercepter) {
        requestIntercepters.add(requestIntercepter)
    }
}
