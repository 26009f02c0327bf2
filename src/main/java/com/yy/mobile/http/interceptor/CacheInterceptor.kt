package com.yy.mobile.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that lets OkHttp's cache keep a response as the request asks: a request's
 * Cache-Control replaces the server's, and Pragma is dropped.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val cacheControl = request.header("Cache-Control") ?: return response
        // For example, a server's no-store with a request max-age=60 becomes max-age=60.
        return response.newBuilder()
                .header("Cache-Control", cacheControl)
                .removeHeader("Pragma")
                .build()
    }
}
