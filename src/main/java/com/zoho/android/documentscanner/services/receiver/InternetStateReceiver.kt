package com.zoho.android.documentscanner.services.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/**
 * Answers whether the device is online, and over which transport. Every check reads the active
 * network from the ConnectivityManager at the time of the call.
 */
class InternetStateReceiver : BroadcastReceiver() {

    // The checks below read the state when asked, so a connectivity broadcast needs no work here.
    override fun onReceive(context: Context, intent: Intent) {}

    companion object {

        private fun capabilities(context: Context): NetworkCapabilities? {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
        }

        // True when the active network offers internet access.
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean =
            capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        @JvmStatic
        fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

        @JvmStatic
        fun isInternetConnected(context: Context): Boolean = isNetworkAvailable(context)

        @JvmStatic
        fun isOnline(context: Context): Boolean = isNetworkAvailable(context)

        // True when the active network has internet access and the system has validated it.
        @JvmStatic
        fun isInternetAvailable(context: Context): Boolean {
            val caps = capabilities(context) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        // True when the active network is a Wi-Fi one.
        @JvmStatic
        fun isWifiConnected(context: Context): Boolean =
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

        // True when the Wi-Fi radio is switched on.
        @JvmStatic
        fun isWifiEnabled(context: Context): Boolean =
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
    }
}
