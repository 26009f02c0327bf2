/*
 * Drives the app's httpNet against a local MockWebServer. It covers intercepters and tags, non-2xx
 * statuses, cancelling a call the server never answers, the cache path, and refusal before init.
 * send wraps each request in a FutureListener so a test can wait on the outcome.
 */
package com.yy.mobile.http.net

import com.yy.mobile.MobileApplication
import com.yy.mobile.http.BaseHttpClient
import com.yy.mobile.http.FutureListener
import com.yy.mobile.http.Request
import com.yy.mobile.http.RequestIntercepter
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpNetImpTest {
    /**
     * JUnit builds a new instance for each test, so each one gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun send(url: String): CompletableFuture<String> {
        val listener = FutureListener()
        MobileApplication.httpNet.asySend(Request(url, listener))
        return listener.result
    }

    private fun assertFails(result: CompletableFuture<String>) {
        // get wraps the listener's error in an ExecutionException. If nothing arrives within 5 s,
        // a TimeoutException is thrown instead and the test fails.
        val e = assertThrows(ExecutionException::class.java) { result.get(5, TimeUnit.SECONDS) }
        assertTrue(e.cause is IOException)
    }

    @Test
    fun sendsInterceptedRequestTaggedWithItsUrl() {
        server.enqueue(MockResponse().setBody("ok"))
        val tagsSeen = mutableListOf<Any?>()
        MobileApplication.httpNet.addRequestIntercepter(object : RequestIntercepter {
            override fun onIntercept(request: Request) {
                tagsSeen.add(request.tag)
            }
        })
        val listener = FutureListener()
        val request = Request(server.url("/a").toString(), listener)
        MobileApplication.httpNet.asySend(request)

        assertEquals("ok", listener.result.get(10, TimeUnit.SECONDS))
        // The intercepter saw the request once, while its tag was still null. After sending, the
        // tag holds the url, which is the key that cancel uses below.
        assertEquals(listOf(null), tagsSeen)
        assertEquals(request.url, request.tag)
        assertNotNull(server.takeRequest().getHeader("x-traceid"))
    }

    @Test
    fun serverErrorReachesListenerAsError() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("broken"))
        // A 500 that carries a body still fails, because RequestMonitor checks isSuccessful before
        // reading anything.
        assertFails(send(server.url("/e").toString()))
    }

    @Test
    fun cancelByUrlStopsHeldBackCall() {
        // NO_RESPONSE keeps the call open, so only cancel can end it within the 5 s wait.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        val url = server.url("/slow").toString()
        val result = send(url)
        // Waits until the request has reached the server, so cancel stops a call that is already
        // in flight.
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS))

        MobileApplication.httpNet.cancel(url)
        // answered well before the client's 10 s read timeout
        assertFails(result)
    }

    @Test
    fun requestCacheControlIsAnsweredFromCache() {
        server.enqueue(MockResponse().setBody("first")
                .setHeader("Cache-Control", "no-store").setHeader("Pragma", "no-cache"))
        server.enqueue(MockResponse().setBody("second"))
        fun get() = BaseHttpClient.getOkHttpClient().newCall(okhttp3.Request.Builder()
                .url(server.url("/c")).header("Cache-Control", "max-age=60").tag("cached").build())
                .execute().use { it.body()!!.string() }

        assertEquals("first", get())
        assertEquals("first", get())
        // A single server hit shows the second get was answered from the cache, so the queued
        // "second" body is never served.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun uninitialisedHttpNetRefusesWork() {
        val net = HttpNetImp()
        val send = assertThrows(RuntimeException::class.java) { net.asySend(Request("http://localhost/", FutureListener())) }
        val add = assertThrows(RuntimeException::class.java) {
            net.addRequestIntercepter(object : RequestIntercepter {
                override fun onIntercept(request: Request) {}
            })
        }
        assertTrue(send.message!!.contains("not init"))
        assertTrue(add.message!!.contains("not init"))
    }
}
