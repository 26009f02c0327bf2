/*
 * Builds the HiidoReportFilterConfig.ReportFilter implementation registered under its nested class
 * name; every call yields a new DefaultHiidoFilterConfig.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.uniondif.HiidoReportFilterConfig
import com.yy.mobile.uniondif.hiidofilterconfig.DefaultHiidoFilterConfig

@SpdtIndex(clsName = "com.yy.mobile.uniondif.HiidoReportFilterConfig.ReportFilter")
class Framework431991904SpdtFactory : SpdtExpectToActualFactory<HiidoReportFilterConfig.ReportFilter> {
  override fun create(): HiidoReportFilterConfig.ReportFilter? {
    // No flavor has its own branch, so the flavor lookup cannot change the result.
    return when(Spdt.currentFlavor().javaClass.kotlin) {
        else -> DefaultHiidoFilterConfig()
    }
  }
}
