/*
 * Registers a QosConfigData instance under the QosConfigDataEntity class key, so a lookup by that
 * class finds it.
 */
package com.yy.mobile.http.qos

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `QosConfigDataEntity$$Initializer` : PluginInitialization {
    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[QosConfigDataEntity::class.java] = QosConfigData()
    }
}
