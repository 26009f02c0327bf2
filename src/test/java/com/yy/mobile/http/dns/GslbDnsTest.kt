/*
 * Exercises the HTTP DNS wrapper under Robolectric: resolving hosts, one thread waiting while
 * another builds the shared instance, turning IPv6 on from link addresses and a flag, and the
 * image interceptor's IPv6 host rewrite. setStack swaps the active network's link addresses, which
 * CommonUtilsKt reads whenever it is not told to use its cache.
 */
package com.yy.mobile.http.dns

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import com.yy.gslbsdk.HttpDnsService
import com.yy.mobile.http.GlideIPv6Interceptors
import com.yy.mobile.util.SdkInitStatusRecorder
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GslbDnsTest {

    /**
     * Each argument is an address with its prefix length. CommonUtilsKt drops loopback and
     * link-local entries, so fe80:: addresses never count.
     */
    private fun setStack(vararg addresses: String) {
        val manager = RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val properties = LinkProperties()
        addresses.forEach { properties.addLinkAddress(LinkAddress(it)) }
        shadowOf(manager).setLinkProperties(manager.activeNetwork, properties)
    }

    @Test
    fun resolvesHostsThroughHttpDns() {
        assertEquals(listOf("127.0.0.1"), GslbDns.inst().getIps("localhost"))
        assertNull(GslbDns.inst().getIps("no-such-host.invalid"))
    }

    @Test
    fun instWaitsWhileAnotherThreadBuildsTheService() {
        // Clears the singleton through reflection so that inst() has to build it again in this
        // test.
        GslbDns::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        var ips: List<String>? = null
        val first = Thread { GslbDns.inst() }
        val second = Thread { ips = GslbDns.inst().getIps("localhost") }
        // Holding the service's lock stops the first thread inside initHttpDns.
        synchronized(HttpDnsService::class.java) {
            first.start()
            // Spins until the first thread is blocked on the held lock, so the second thread
            // starts only while a build is stalled.
            while (first.state != Thread.State.BLOCKED) Thread.sleep(1)
            second.start()
            second.join(200)
        }
        first.join()
        second.join()
        // Passes only if the second thread's inst() waited for the stalled build and then returned
        // a working instance.
        assertEquals(listOf("127.0.0.1"), ips)
    }

    @Test
    fun ipv6IsEnabledByStackAndConfig() {
        // fe80::1 is link-local and filtered out, so the stack counts as IPv4 only and IPv6 stays
        // off even with true.
        setStack("192.168.1.2/24", "fe80::1/64")
        assertFalse(GslbDns.canEnableGslbIpv6(true))
        // A global v6 address on its own means IPv6 only, where IPv6 is turned on even with false.
        setStack("2001:db8::2/64", "fe80::1/64")
        assertTrue(GslbDns.canEnableGslbIpv6(false))
        // Both global families make a double stack, the one case here where the flag decides.
        setStack("192.168.1.2/24", "2001:db8::2/64")
        assertFalse(GslbDns.canEnableGslbIpv6(false))
        assertTrue(GslbDns.canEnableGslbIpv6(true))

        GslbDns.inst().updateIpv6ConfigAsync(true, CommonUtilsKt.IP.IPV6_V4)
        assertTrue(GslbDns.inst().isEnableIpv6)
        GslbDns.inst().updateIpv6ConfigAsync(false, CommonUtilsKt.IP.IPV6_V4)
        assertFalse(GslbDns.inst().isEnableIpv6)
    }

    @Test
    fun glideRequestsGoToIpv6HostsOnlyOnceSdkIsReadyAndParsingIsOn() {
        val urls = CopyOnWriteArrayList<String>()
        fun get(interceptor: GlideIPv6Interceptors, url: String) {
            OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor { chain ->
                        urls.add(chain.request().url().toString())
                        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(200).message("OK").body(ResponseBody.create(null, "")).build()
                    }
                    .build()
                    .newCall(okhttp3.Request.Builder().url(url).build()).execute().close()
        }
        // abFlag is static, so it is set to a known value before any request is sent.
        GlideIPv6Interceptors.abFlag = false

        SdkInitStatusRecorder.isInstalled().set(false)
        // With the SDK marked not installed, host-one stays unchanged even though IPv6-only
        // parsing is requested.
        val beforeSdk = GlideIPv6Interceptors()
        GlideIPv6Interceptors.updateParseV6Host(CommonUtilsKt.IP.IPV6_ONLY)
        get(beforeSdk, "http://host-one.example/0.png")

        SdkInitStatusRecorder.isInstalled().set(true)
        // Once the SDK is installed and IPv6-only parsing is on, host-one gains an ipv6- prefix
        // while other.example keeps its name.
        val interceptor = GlideIPv6Interceptors()
        GlideIPv6Interceptors.updateParseV6Host(CommonUtilsKt.IP.IPV6_ONLY)
        get(interceptor, "http://host-one.example/1.png")
        get(interceptor, "http://other.example/2.png")
        // Switching to IPv4 only stops the rewrite for the same interceptor and host.
        GlideIPv6Interceptors.updateParseV6Host(CommonUtilsKt.IP.IPV4_ONLY)
        get(interceptor, "http://host-one.example/3.png")

        assertEquals(listOf("http://host-one.example/0.png", "http://ipv6-host-one.example/1.png",
                "http://other.example/2.png", "http://host-one.example/3.png"), urls)
    }
}
