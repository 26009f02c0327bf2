/*
 * Supplies QoS scode 50341, which QosManagerTest expects reports to carry.
 */
package com.yy.mobile.uniondif.appidconfig

import com.yy.mobile.uniondif.AppIdConfig

class DefaultAppIdConfig : AppIdConfig.AppIds {
    override val qosHttpScode = 50341
}
