package com.yy.mobile.uniondif

import com.teldafen.mobile.spdt.Spdt

object AppIdConfig {

    /**
     * SpdtTest gets DefaultAppIdConfig, with scode 50341, for HEYTAP.
     */
    interface AppIds {
        /** The scode that QoS reports go under. */
        val qosHttpScode: Int
    }

    /** The current flavor's ids. */
    fun getAppIds(): AppIds = Spdt.of(AppIds::class.java)
}
