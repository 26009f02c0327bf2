package com.yy.mobile.util

import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.SpdtActual

/**
 * This flavor must match the HEYTAP branch in the SpdtDeviceInfo factory.
 */
@SpdtActual(values = [HEYTAP::class])
class HeyTapDeviceInfo : SpdtDeviceInfo
