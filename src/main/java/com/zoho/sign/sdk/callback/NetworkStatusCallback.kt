/*
 * Posts true to the shared isNetworkConnected LiveData when a network becomes available, and false
 * when one is lost.
 */
package com.zoho.sign.sdk.callback

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkStatusCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        NetworkStatusInfo.isNetworkConnected.postValue(true)
    }

    override fun onLost(network: Network) {
        NetworkStatusInfo.isNetworkConnected.postValue(false)
    }

}
