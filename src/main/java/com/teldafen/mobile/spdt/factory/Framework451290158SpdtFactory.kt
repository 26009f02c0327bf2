/*
 * Picks the SpdtDeviceInfo implementation by the current flavor: HEYTAP gets HeyTapDeviceInfo,
 * every other flavor gets DefaultDeviceInfo.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.util.DefaultDeviceInfo
import com.yy.mobile.util.HeyTapDeviceInfo
import com.yy.mobile.util.SpdtDeviceInfo

@SpdtIndex(clsName = "com.yy.mobile.util.SpdtDeviceInfo")
class Framework451290158SpdtFactory : SpdtExpectToActualFactory<SpdtDeviceInfo> {
  override fun create(): SpdtDeviceInfo? {
    // Matching compares the exact runtime Kotlin class, so a subclass of HEYTAP would not match
    // and would get the default.
    return when(Spdt.currentFlavor().javaClass.kotlin) {
        HEYTAP::class -> HeyTapDeviceInfo()
        else -> DefaultDeviceInfo()
    }
  }
}
