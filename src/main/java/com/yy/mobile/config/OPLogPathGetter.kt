/*
 * Supplies the fixed log path oppoyy for the HEYTAP and ANCHORHEYTAP flavors listed in its
 * SpdtActual annotation.
 */
package com.yy.mobile.config

import com.teldafen.mobile.spdt.annotation.ANCHORHEYTAP
import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(values = [HEYTAP::class, ANCHORHEYTAP::class])
class OPLogPathGetter : LogPathGetter {
    override val logPath = "oppoyy"
}
