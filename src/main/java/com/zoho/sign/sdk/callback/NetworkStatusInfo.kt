package com.zoho.sign.sdk.callback

import androidx.lifecycle.MutableLiveData

/**
 * [NetworkStatusInfo] is the singleton object which holds the [M] object which contains the information about the Network connection.
 */
internal object NetworkStatusInfo {

    /**
     * Written by NetworkStatusCallback: true on onAvailable, false on onLost.
     */
    val isNetworkConnected = MutableLiveData<Boolean>()

}
