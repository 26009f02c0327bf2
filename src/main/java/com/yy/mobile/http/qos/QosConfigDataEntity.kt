/*
 * Config-center entity that QosManager pulls: a sampling percentage and a list of URL fragments to
 * skip, both read from the srvRspStatistics property.
 */
package com.yy.mobile.http.qos

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "QosConfigData", bssCode = "meipai-union")
class QosConfigDataEntity {
    @BssValue(property = "srvRspStatistics", key = "switch")
    var mQosPercentage: Int = 0
    @BssValue(property = "srvRspStatistics", key = "black_list")
    var blackList: Array<String> = arrayOf()

    override fun toString(): String {
        // Prints only the size of the blacklist, not its entries.
        return "mQosPercentage = $mQosPercentage, blackList = ${blackList.size}"
    }
}
