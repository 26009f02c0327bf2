/*
 * Decides whether HTTP timings get reported and sends them to HiidoSDK under one app-wide scode.
 * Each getInstance call triggers startInit, which pulls QosConfigDataEntity until one pull
 * succeeds and then keeps the sampling flag and blacklist for the rest of the process.
 * submitHttpQuality drops unsampled or blacklisted URLs, strips the query, merges static-resource
 * hosts into one key and maps the code to a status string.
 */
package com.yy.mobile.http.qos

import com.example.configcenter.Publess
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.uniondif.AppIdConfig
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.Disposable

import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

class QosManager private constructor() {

    companion object {
        const val TAG = "QosManager"

        private var _instance: QosManager? = null

        const val SUCCESS = "0"
        const val SERVER_NORMAL_ERROR = "-1"
        const val CLIENT_NETWORK_ERROR = "-2"
        const val SERVER_CONNECT_ERROR = "-3"

        /**
         * Synchronized so that only one instance is ever created. startInit runs on every call but
         * does nothing once init has finished or while a pull is still running.
         */
        @Synchronized
        fun getInstance(): QosManager {
            if (_instance == null) {
                _instance = QosManager()
            }
            _instance?.startInit()
            return _instance!!
        }
    }

    private val httpQosScode = AppIdConfig.getAppIds().qosHttpScode

    private var hit = false
    private var blackList: List<String> = emptyList()

    var staticDomains: Set<String> = setOf(
            "files.cdn-one.example",
            "images-down.cdn-two.example",
            "assets.cdn-one.example",
            "images-up.cdn-two.example",
            "icons.cdn-two.example",
            "feed-down.cdn-two.example",
            "files.cdn-two.example",
            "snippets.cdn-two.example"
    )

    private var disposable: Disposable? = null

    @Volatile
    private var hasInit = false
    private val initDoing = AtomicBoolean(false)

    fun startInit() {
        try {
            // compareAndSet lets only one caller start a pull. Both callbacks clear initDoing, so
            // a failed pull is tried again on the next call.
            if (!hasInit && initDoing.compareAndSet(false, true)) {
                disposable?.dispose()
                disposable = Publess.of(QosConfigDataEntity::class.java)
                        .pull()
                        .subscribe({
                            // With mQosPercentage 30, nextInt(100) returns 0..99, so hit is true
                            // in about 30% of processes. A value of 0 turns reporting off, and 100
                            // or more turns it on for every request.
                            hit = Random().nextInt(100) < it.mQosPercentage
                            blackList = it.blackList.toList()
                            MLog.info(TAG, "update hit = $hit， $it")
                            hasInit = true
                            initDoing.set(false)
                        }, {
                            initDoing.set(false)
                            MLog.error(TAG, "QosManager init error", it)
                        })
            }
        } catch (e:Exception){
            MLog.error(TAG, "QosManager init error", e)
            initDoing.set(false)
        }
    }

    fun hit(): Boolean {
        return hit
    }

    fun submitHttpQuality(uri : String , rspTime : Long, code : Int, hasError:Boolean=false, exception: Exception? = null) {
        // Reports that arrive before the first successful pull are dropped, not queued.
        if (!hasInit) {
            startInit()
            return
        }

        if (!hit) return

        val statusCode = getStatusCode(code, exception)
        var simplifyUrl = simplify(uri)

        //黑名单中的不上报
        val isInBlackList = blackList.firstOrNull { simplifyUrl.contains(it) } != null
        if (isInBlackList) return

        //静态资源的汇聚成一条
        val sd = staticDomains.firstOrNull { simplifyUrl.contains(it) }
        if (!sd.isNullOrEmpty()) {
            simplifyUrl = sd
        }

        MLog.info(TAG, "submitHttpQuality: uri = $simplifyUrl, rspTime = $rspTime, error = $hasError, scode = $httpQosScode, statusCode = $statusCode")

        HiidoSDK.instance().reportReturnCode(httpQosScode, simplifyUrl, rspTime, statusCode)
    }

    private fun getStatusCode(code : Int, exception: Exception?) :String{
        // A missing network overrides the code, so even a 200 becomes CLIENT_NETWORK_ERROR.
        if (!NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().appContext)) {
            return QosManager.CLIENT_NETWORK_ERROR
        } else if ((code in 200..299) || code == -1) {
            exception?.let {
                MLog.error(TAG, "getStatusCode found error -> ", it)
                return QosManager.SERVER_CONNECT_ERROR
            }

            //网络ok，response ok
            return QosManager.SUCCESS
        } else {
            // Any other code, such as 404 or 500, maps to SERVER_NORMAL_ERROR.
            MLog.error(TAG, "getStatusCode found error SERVER_NORMAL_ERROR -> code = $code")
            //也是连接通了，但是程序错误
            return QosManager.SERVER_NORMAL_ERROR
        }
    }

    private fun simplify(originUrl : String) : String{
        //去掉查询参数
        val idx = originUrl.indexOf("?")
        return if(idx > 0){
            originUrl.substring(0 until idx)
        } else originUrl
    }
}
