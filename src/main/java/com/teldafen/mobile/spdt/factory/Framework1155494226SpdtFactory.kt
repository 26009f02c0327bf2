/*
 * Builds the AppIdConfig.AppIds implementation registered under that class name, always a new
 * DefaultAppIdConfig.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.uniondif.AppIdConfig
import com.yy.mobile.uniondif.appidconfig.DefaultAppIdConfig

@SpdtIndex(clsName = "com.yy.mobile.uniondif.AppIdConfig.AppIds")
class Framework1155494226SpdtFactory : SpdtExpectToActualFactory<AppIdConfig.AppIds> {
  override fun create(): AppIdConfig.AppIds? {
    // Only the else branch exists, so whatever flavor is current, the result is the same.
    return when(Spdt.currentFlavor().javaClass.kotlin) {
        else -> DefaultAppIdConfig()
    }
  }
}
