/*
 * Builds the UISwitch implementation registered under its class name; each call returns a new
 * DefaultUISwitch.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.uniondif.uiswitchconfig.DefaultUISwitch
import com.yy.mobile.uniondif.uiswitchconfig.UISwitch

@SpdtIndex(clsName = "com.yy.mobile.uniondif.uiswitchconfig.UISwitch")
class Framework1156956357SpdtFactory : SpdtExpectToActualFactory<UISwitch> {
  override fun create(): UISwitch? {
    // With only an else branch, the current flavor has no effect on the result.
    return when(Spdt.currentFlavor().javaClass.kotlin) {
        else -> DefaultUISwitch()
    }
  }
}
