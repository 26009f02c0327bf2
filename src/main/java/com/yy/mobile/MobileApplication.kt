/*
 * Starts the app's shared services in onCreate. It hands the app context to BasicConfig, then sets
 * up the DNS helper, marks the SDK installed and builds the HTTP stack that callers reach through
 * httpNet.
 */
package com.yy.mobile

import android.app.Application
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.config.HttpNetConfigImp
import com.yy.mobile.http.dns.GslbDns
import com.yy.mobile.http.interceptor.TraceIdInterceptor
import com.yy.mobile.http.net.HttpNetImp
import com.yy.mobile.util.SdkInitStatusRecorder
import com.yy.mobile.util.log.MLog

class MobileApplication : Application() {

    companion object {
        const val TAG = "MobileApplication"
        const val HTTP_CACHE_DIR = "http"
        const val HTTP_CACHE_SIZE = 10 * 1024 * 1024

        /** The app's HTTP stack, for its callers to send through. */
        @JvmStatic
        lateinit var httpNet: HttpNetImp
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Set first because BasicConfig is where code without a context of its own gets one, such
        // as the stack check and the cache-folder lookup.
        BasicConfig.getInstance().appContext = this
        GslbDns.inst()
        SdkInitStatusRecorder.isInstalled().set(true)
        httpNet = HttpNetImp().apply {
            init(HttpNetConfigImp(this@MobileApplication, HTTP_CACHE_DIR, HTTP_CACHE_SIZE,
                    listOf(TraceIdInterceptor())))
        }
        MLog.info(TAG, "started")
    }
}
