package com.yy.mobile.uniondif

/**
 * A holder only; Spdt looks up the nested ReportFilter, not this object.
 */
object HiidoReportFilterConfig {

    /**
     * The current flavor's analytics report filter, from the Spdt lookup.
     */
    interface ReportFilter
}
