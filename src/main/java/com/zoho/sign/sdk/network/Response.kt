package com.zoho.sign.sdk.network

/**
 * The result of an SDK network operation under the name the repository gives it.
 */
typealias Response<T> = ZSSDKNetworkResponse<T>
