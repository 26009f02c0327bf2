/*
 * Holds the enableBatch flag bound to key enableBatch of property hiido_strategy under
 * HiidoConfig; it starts false.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "HiidoConfig", bssCode = "base-union")
class HiidoBatchConfig {
    @BssValue(property = "hiido_strategy", key = "enableBatch")
    var enableBatch = false
}
