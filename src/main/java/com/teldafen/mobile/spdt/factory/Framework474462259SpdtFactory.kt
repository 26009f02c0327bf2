/*
 * Chooses the LogPathGetter implementation by the current flavor's exact class: VIVO and
 * ANCHORVIVO share VivoLogPathGetter, MEIPAI gets MPLogPathGetter, HEYTAP and ANCHORHEYTAP share
 * OPLogPathGetter, and any other flavor gets DefaultLogPathGetter.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORHEYTAP
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.config.DefaultLogPathGetter
import com.yy.mobile.config.LogPathGetter
import com.yy.mobile.config.MPLogPathGetter
import com.yy.mobile.config.OPLogPathGetter
import com.yy.mobile.config.VivoLogPathGetter

@SpdtIndex(clsName = "com.yy.mobile.config.LogPathGetter")
class Framework474462259SpdtFactory : SpdtExpectToActualFactory<LogPathGetter> {
  override fun create(): LogPathGetter? {
    return when(Spdt.currentFlavor().javaClass.kotlin) {
        VIVO::class -> VivoLogPathGetter()
        MEIPAI::class -> MPLogPathGetter()
        HEYTAP::class -> OPLogPathGetter()
        // ANCHORHEYTAP needs its own branch because class matching is exact; it reuses the HEYTAP
        // getter, in line with OPLogPathGetter's SpdtActual list.
        ANCHORHEYTAP::class -> OPLogPathGetter()
        ANCHORVIVO::class -> VivoLogPathGetter()
        else -> DefaultLogPathGetter()
    }
  }
}
