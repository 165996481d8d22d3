package com.zoho.android.documentscanner.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

/**
 * Follows the device's default network: true while it has a connection that can reach the
 * internet, false otherwise. Monitoring runs from startMonitoring until the given scope ends.
 */
class NetworkConnectionManager(private val context: Context, private val scope: CoroutineScope) {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val connected = MutableStateFlow(currentlyConnected())
    private var callback: ConnectivityManager.NetworkCallback? = null

    private fun currentlyConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** True once startMonitoring has registered for network changes. */
    fun isInitialized(): Boolean = callback != null

    fun startMonitoring() {
        if (callback != null) return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = currentlyConnected()
            }

            override fun onLost(network: Network) {
                connected.value = currentlyConnected()
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                connected.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
        // The callback is released when the scope that owns this manager ends.
        connected.onCompletion { stopMonitoring() }.launchIn(scope)
    }

    fun stopMonitoring() {
        callback?.let { connectivityManager.unregisterNetworkCallback(it) }
        callback = null
    }

    /** The connection state, starting with the current one; a state flow never repeats a value. */
    fun observeConnectivity(): Flow<Boolean> = connected

    fun connectionStateFlow(): StateFlow<Boolean> = connected.asStateFlow()
}
