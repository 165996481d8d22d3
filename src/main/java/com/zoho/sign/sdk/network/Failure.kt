package com.zoho.sign.sdk.network

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * This class represents the failure of the SDK.
 */
data class Failure<T>(
    val e: ZSSDKFailureException,
    val data: T? = null
) : ZSSDKNetworkResponse<T>()
