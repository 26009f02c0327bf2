/*
 * Checks what QosManager reports to the analytics SDK under a config whose switch is "100" with
 * /blocked blacklisted. setUp writes that config and clears the reports, so each test sees only
 * its own.
 */
package com.yy.mobile.http.qos

import android.content.Context
import android.net.ConnectivityManager
import com.example.configcenter.ConfigServer
import com.yy.hiidostatis.api.HiidoSDK
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QosManagerTest {
    private val reports = HiidoSDK.instance().reports

    @Before
    fun setUp() {
        // black_list is a JSON array held inside a string, which is why its quotes are escaped
        // twice.
        ConfigServer.put("meipai-union", mapOf("srvRspStatistics" to
                """{"switch":"100","black_list":"[\"/blocked\"]"}"""))
        reports.clear()
    }

    @Test
    fun reportsWithoutQueryMergingStaticDomainsAndSkippingBlackList() {
        val qos = QosManager.getInstance()
        qos.submitHttpQuality("https://api.example/user?id=1", 12, 200)
        qos.submitHttpQuality("https://images-up.cdn-two.example/a.png?x=1", 5, 200)
        qos.submitHttpQuality("https://images-up.cdn-two.example/b.png", 5, 200)
        qos.submitHttpQuality("https://api.example/blocked/list", 5, 200)

        // The query is cut from the api.example url, images-up.cdn-two.example is reported by host
        // alone, and the /blocked path sends nothing.
        assertEquals(listOf("https://api.example/user", "images-up.cdn-two.example", "images-up.cdn-two.example"),
                reports.map { it.uri })
        // 50341 is DefaultAppIdConfig's qosHttpScode.
        assertEquals(50341, reports[0].scode)
        assertEquals(12L, reports[0].timeConsumption)
    }

    @Test
    fun statusCodesTellOutcomes() {
        val qos = QosManager.getInstance()
        qos.submitHttpQuality("https://api.example/a", 1, 204)
        qos.submitHttpQuality("https://api.example/a", 1, 404, true)
        qos.submitHttpQuality("https://api.example/a", 1, 503, true)
        qos.submitHttpQuality("https://api.example/a", 1, -1, true, IOException("reset"))
        val manager = RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        qos.submitHttpQuality("https://api.example/a", 1, 200)

        // 204 gives "0", and 404 and 503 submitted as failed give "-1". An exception gives "-3",
        // and with no active network a 200 gives "-2".
        assertEquals(listOf("0", "-1", "-1", "-3", "-2"), reports.map { it.code })
    }
}
