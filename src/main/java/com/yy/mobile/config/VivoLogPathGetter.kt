package com.yy.mobile.config

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO

/**
 * These flavors must match the VIVO and ANCHORVIVO branches in the LogPathGetter factory.
 */
@SpdtActual(values = [VIVO::class, ANCHORVIVO::class])
class VivoLogPathGetter : LogPathGetter {
    /**
     * VIVO and ANCHORVIVO share this one log folder name.
     */
    override val logPath = "vivoyy"
}
