/*
 * Checks the app start from end to end. Robolectric runs MobileApplication.onCreate, so httpNet is
 * ready, and a request to a local MockWebServer gets the queued body back and sends an x-traceid
 * header.
 */
package com.yy.mobile

import com.yy.mobile.http.FutureListener
import com.yy.mobile.http.Request
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MobileApplicationTest {

    @Test
    fun startedAppAnswersRequestWithTraceId() {
        // Robolectric must create MobileApplication here; otherwise the lateinit httpNet was never
        // set and reading it throws.
        assertTrue(RuntimeEnvironment.getApplication() is MobileApplication)
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("hello from the server"))
            val listener = FutureListener()
            MobileApplication.httpNet.asySend(Request(server.url("/hello").toString(), listener))

            val body = listener.result.get(10, TimeUnit.SECONDS)
            println("request answered: $body")
            assertEquals("hello from the server", body)
            assertNotNull(server.takeRequest().getHeader("x-traceid"))
        }
    }
}
