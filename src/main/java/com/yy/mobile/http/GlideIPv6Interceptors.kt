/*
 * Rewrites requests for three listed hosts to their ipv6- prefixed host once the SDK reports it is
 * installed and IPv6 parsing is on, then times every request through QosManager. The IPv6 decision
 * lives in the shared companion field mParseV6Host, set from the network stack check in updateFlag
 * or from updateParseV6Host, each combined with abFlag. SDK readiness is sampled by updateFlag,
 * and sdkInitState latches the first true reading.
 */
package com.yy.mobile.http

import android.util.Log

import com.yy.mobile.http.dns.CommonUtilsKt
import com.yy.mobile.http.qos.QosManager
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.SdkInitStatusRecorder
import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Interceptor

class GlideIPv6Interceptors : Interceptor {

    companion object {
        const val TAG = "GlideIPv6Interceptors-GslbDns_"
        var abFlag = false
        /**
         * Shared by all instances and written by both updateParseV6Host and updateFlag, so
         * whichever runs last decides.
         */
        private var mParseV6Host = false

        fun updateParseV6Host(ip: CommonUtilsKt.IP) {
            // && binds before ||, so IPV6_ONLY turns it on regardless of abFlag, while any other
            // non-IPV4_ONLY value turns it on only when abFlag is true; with abFlag false only
            // IPV6_ONLY gives true.
            mParseV6Host = abFlag && (ip != CommonUtilsKt.IP.IPV4_ONLY) ||
                    (ip == CommonUtilsKt.IP.IPV6_ONLY)
            MLog.info(TAG, "updateParseV6Host: mParseV6Host = $mParseV6Host")
        }
    }

    private val replaceList = listOf("host-one.example",
                                     "host-two.example",
                                     "host-three.example")
    internal var mNetDispose: Disposable? = null
    private lateinit var sdkInitStatus: AtomicBoolean
    private var mInitFinish = false

    init {
        NetworkUtils.addListenerList(object : NetworkUtils.NetworkUpdateListener {
            override fun onNetworkUpdate(isAvailable: Boolean, isWifiNet: Boolean) {
                // do nothing
            }
        })
        sdkInitStatus = AtomicBoolean(true)

        updateFlag()
    }

    internal fun updateFlag() {
        // If the recorder reports false, the method returns before touching mParseV6Host, leaving
        // its previous value in place.
        sdkInitStatus.set(SdkInitStatusRecorder.isInstalled().get())

        if (!sdkInitStatus.get()) {
            Log.d(TAG, "sdk is not ready")
            return
        }

        val v4Stack = CommonUtilsKt.isIpv4Only(false)
        val v6Stack = CommonUtilsKt.isIpv6Only(false)
        mParseV6Host = (abFlag && (!v4Stack)) || v6Stack
        MLog.info(TAG, "init canParse2Ipv6:$mParseV6Host,v4Stack:$v4Stack,v6Stack:$v6Stack")
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()

        MLog.info(TAG, "intercept url = ${request.url()}")

        // The request is sent unchanged until the SDK is ready, or while IPv6 parsing is off.
        if (!sdkInitState() || !mParseV6Host) {
            return submitHttpQuality(chain, request)
        }

        // known hosts are rewritten to their "ipv6-" prefixed domain
        val host = request.url().host()
        if (replaceList.contains(host)) {
            val schema = request.url().scheme()
            var url = request.url().toString()
            url = url.replace("$schema://$host", "$schema://ipv6-$host")

            MLog.info(TAG, "after replace = $url")
            val builder = request.url().newBuilder(url)
            if (builder != null) {
                request = request
                        .newBuilder()
                        .url(builder.build())
                        .build()
            }
            else {
                MLog.error(TAG, "wht:$url")
            }

        }
        return submitHttpQuality(chain, request)
    }

    private fun sdkInitState(): Boolean {
        // Once a true reading is seen it is latched, so later changes to sdkInitStatus are
        // ignored; while false, each call rereads it.
        if (!mInitFinish) {
            mInitFinish = sdkInitStatus.get()
            return mInitFinish
        }
        return true
    }

    private fun submitHttpQuality(chain: Interceptor.Chain, request: okhttp3.Request): okhttp3.Response {
        val startTime = System.currentTimeMillis()
        val url = request.url().toString()

        MLog.info(TAG, "HttpRequestUrl: $url")

        try {
            val response = chain.proceed(request)
            val endTime = System.currentTimeMillis()
            QosManager.getInstance()
                    .submitHttpQuality(url, endTime - startTime, response.code(), !response.isSuccessful)
            return response
        }
        catch (e: IOException) {
            // A failed call is reported with code -1 and the exception, then rethrown so the
            // caller still sees the failure.
            val endTime = System.currentTimeMillis()
            QosManager.getInstance()
                    .submitHttpQuality(url, endTime - startTime, -1, true, e)
            throw e
        }

    }
}
