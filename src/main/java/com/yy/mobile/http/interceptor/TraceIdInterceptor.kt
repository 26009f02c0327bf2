/*
 * Adds an x-traceid header to each outgoing OkHttp request and logs the URL with its trace id. It
 * then times the call through the rest of the chain and passes the URL, the elapsed time and the
 * status to QosManager.submitHttpQuality. It reports both responses and IOExceptions, and it
 * rethrows each IOException unchanged.
 */
package com.yy.mobile.http.interceptor

import com.yy.mobile.http.HttpLog
import com.yy.mobile.http.qos.QosManager
import com.yy.mobile.http.time.UUIDManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class TraceIdInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // header() replaces any x-traceid already on the original request instead of adding a
        // second value.
        val requestBuilder = originRequest.newBuilder()
                .header("x-traceid", UUIDManager.getTraceId())
        val request = requestBuilder.build()

        val requestStartTime = System.currentTimeMillis()
        HttpLog.i("HttpRequestUrl:" + request.url() + ", traceId = " + request.header("x-traceid"))
        try {
            val response = chain.proceed(request)
            val responseEndTime = System.currentTimeMillis()

            QosManager.getInstance()
                    .submitHttpQuality(request.url().toString(), responseEndTime - requestStartTime, response.code(), !response.isSuccessful)
            return response
        } catch (e: IOException) {
            val responseEndTime = System.currentTimeMillis()
            //抛错的时候,code取-1
            QosManager.getInstance()
                    .submitHttpQuality(request.url().toString(), responseEndTime - requestStartTime, -1, true, e)
            throw e
        }

    }

}
