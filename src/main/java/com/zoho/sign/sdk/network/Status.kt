package com.zoho.sign.sdk.network

import androidx.annotation.Keep

/** State of a request in the older signing screens. */
@Keep
enum class Status {
    LOADING,
    SUCCESS,
    FAILED
}
