/*
 * Keeps one ConnectivityManager for the process, set by initConnectivityManager, and reads the
 * active network again on each check. isConnected counts connecting as connected, and
 * isWifiConnected reports only the network type.
 */
package com.zoho.shapes

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {
    private lateinit var connectivityManager: ConnectivityManager

    fun initConnectivityManager(context: Context) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun isConnected(): Boolean {
        // Reports no connection until initConnectivityManager has been called
        if (::connectivityManager.isInitialized) {
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnectedOrConnecting == true
        }
        return false
    }

    fun isWifiConnected(): Boolean {
        // Unlike isConnected, this has no initialization check, so initConnectivityManager must
        // already have run or the lateinit read throws.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.type == ConnectivityManager.TYPE_WIFI
    }
}
