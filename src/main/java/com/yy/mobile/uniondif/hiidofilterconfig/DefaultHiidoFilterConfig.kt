/*
 * Report filter with no members; SpdtTest expects it under HEYTAP.
 */
package com.yy.mobile.uniondif.hiidofilterconfig

import com.yy.mobile.uniondif.HiidoReportFilterConfig

class DefaultHiidoFilterConfig : HiidoReportFilterConfig.ReportFilter
