/*
 * Sends HTTP info messages to MLog under the tag "HttpLog".
 */
package com.yy.mobile.http

import com.yy.mobile.util.log.MLog

object HttpLog {
    private const val TAG = "HttpLog"

    fun i(msg: String) {
        MLog.info(TAG, msg)
    }
}
