/*
 * Puts a new HiidoConfig into the supplied map under HiidoBatchConfig's class, replacing any
 * earlier entry for that key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `HiidoBatchConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[HiidoBatchConfig::class.java] = HiidoConfig()
    }
}
