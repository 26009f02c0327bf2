/*
 * Keeps network-update listeners and answers whether the device currently has a connected network.
 */
package com.yy.mobile.util

import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.CopyOnWriteArrayList

object NetworkUtils {

    interface NetworkUpdateListener {
        fun onNetworkUpdate(isAvailable: Boolean, isWifiNet: Boolean)
    }

    private val listenerList = CopyOnWriteArrayList<NetworkUpdateListener>()

    fun addListenerList(listener: NetworkUpdateListener) {
        listenerList.add(listener)
    }

    /** Whether the active network is connected. */
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A null context, a service that is not a ConnectivityManager, or no active network each
        // give false, because only an exact true passes.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
