package com.zoho.sign.sdk.network

import androidx.annotation.Keep

/** State of a network request as the screens observe it. */
@Keep
enum class NetworkStatus {
    NONE,
    LOADING,
    SUCCESS,
    FAILED,
    ERROR,
    NETWORK_ERROR,
    NO_INTERNET
}
