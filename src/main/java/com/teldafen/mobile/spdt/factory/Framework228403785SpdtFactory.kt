/*
 * Builds the SpdtKeyboardListenerLayout implementation indexed by its class name, always a new
 * DefaultKeyboardListenerLayout whatever the flavor.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.ui.widget.listenkeyboard.DefaultKeyboardListenerLayout
import com.yy.mobile.ui.widget.listenkeyboard.SpdtKeyboardListenerLayout

@SpdtIndex(clsName = "com.yy.mobile.ui.widget.listenkeyboard.SpdtKeyboardListenerLayout")
class Framework228403785SpdtFactory : SpdtExpectToActualFactory<SpdtKeyboardListenerLayout> {
  override fun create(): SpdtKeyboardListenerLayout? {
    // The flavor's Kotlin class is taken for matching, but with only else present every flavor
    // falls through to the default.
    return when(Spdt.currentFlavor().javaClass.kotlin) {
        else -> DefaultKeyboardListenerLayout()
    }
  }
}
