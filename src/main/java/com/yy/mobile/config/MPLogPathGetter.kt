package com.yy.mobile.config

import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual

/**
 * This flavor must match the MEIPAI branch in the LogPathGetter factory.
 */
@SpdtActual(values = [MEIPAI::class])
class MPLogPathGetter : LogPathGetter {
    /**
     * The log folder for the MEIPAI flavor alone; other flavors get other names.
     */
    override val logPath = "meipaiyy"
}
