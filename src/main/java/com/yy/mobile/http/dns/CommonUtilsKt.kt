package com.yy.mobile.http.dns

import android.content.Context
import android.net.ConnectivityManager
import com.yy.mobile.config.BasicConfig
import java.net.Inet4Address
import java.net.Inet6Address

/**
 * Tells the IP stack from the global addresses of the active network's link.
 */
object CommonUtilsKt {

    enum class IP {
        IPV4_ONLY, IPV6_ONLY, IPV6_V4
    }

    @Volatile
    private var lastStack: IP? = null

    fun isIpv4Only(useCache: Boolean) = currentStack(useCache) == IP.IPV4_ONLY

    fun isIpv6Only(useCache: Boolean) = currentStack(useCache) == IP.IPV6_ONLY

    fun isDoubleStack(useCache: Boolean) = currentStack(useCache) == IP.IPV6_V4

    /** The stack, or null with no network or no global address; useCache takes the last one seen. */
    private fun currentStack(useCache: Boolean): IP? {
        // Cached reads never query the system and give null before the first live read.
        if (useCache) {
            return lastStack
        }
        val manager = BasicConfig.getInstance().appContext
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val addresses = manager?.getLinkProperties(manager.activeNetwork)?.linkAddresses.orEmpty()
                .map { it.address }
                .filter { !it.isLoopbackAddress && !it.isLinkLocalAddress }
        val v4 = addresses.any { it is Inet4Address }
        val v6 = addresses.any { it is Inet6Address }
        // Stored even when null, so a later cached call sees no stack rather than an older one.
        lastStack = when {
            v4 && v6 -> IP.IPV6_V4
            v6 -> IP.IPV6_ONLY
            v4 -> IP.IPV4_ONLY
            else -> null
        }
        return lastStack
    }
}
