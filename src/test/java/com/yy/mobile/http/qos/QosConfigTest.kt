/*
 * Checks that QoS reporting and the analytics batching switch follow what the config server holds
 * under each business code.
 */
package com.yy.mobile.http.qos

import com.example.configcenter.ConfigServer
import com.example.configcenter.Publess
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.config.HiidoBatchConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QosConfigTest {

    @Test
    fun badSwitchKeepsQosUninitialisedUntilServerHoldsGoodConfig() {
        val reports = HiidoSDK.instance().reports
        // A switch value of "all" is not accepted, so QoS stays uninitialised and this report is
        // dropped.
        ConfigServer.put("meipai-union", mapOf("srvRspStatistics" to """{"switch":"all"}"""))
        QosManager.getInstance().submitHttpQuality("https://api.example/a", 1, 200)
        assertTrue(reports.isEmpty())

        // Once the server holds "100", the next submit sets QoS up and reports, so only /b shows
        // up.
        ConfigServer.put("meipai-union", mapOf("srvRspStatistics" to """{"switch":"100"}"""))
        QosManager.getInstance().submitHttpQuality("https://api.example/b", 1, 200)
        assertEquals(listOf("https://api.example/b"), reports.map { it.uri })
    }

    @Test
    fun hiidoBatchConfigFollowsServer() {
        ConfigServer.put("base-union", mapOf("hiido_strategy" to """{"enableBatch":true}"""))
        assertTrue(Publess.of(HiidoBatchConfig::class.java).pull().blockingGet().enableBatch)

        // With base-union removed the parser finds no hiido_strategy, so the entity's default
        // applies, and that default is false here.
        ConfigServer.remove("base-union")
        assertFalse(Publess.of(HiidoBatchConfig::class.java).pull().blockingGet().enableBatch)
    }
}
