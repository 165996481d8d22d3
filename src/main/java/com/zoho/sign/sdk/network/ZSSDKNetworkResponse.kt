package com.zoho.sign.sdk.network

/**
 * Result of an SDK network operation: [Success] with its data and message, or [Failure] with its
 * exception.
 */
sealed class ZSSDKNetworkResponse<out T>
