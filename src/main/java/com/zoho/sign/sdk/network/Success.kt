package com.zoho.sign.sdk.network

/**
 * Represents a successful response wrapper for SDK network operations.
 *
 * This class is a generic data holder used to encapsulate the result of a successful request.
 * It extends [ZSSDKNetworkResponse] and provides additional metadata such as a message and optional total count.
 *
 * @param T The type of the response data.
 * @property data The actual data returned from the successful request.
 * @property totalCount The total number of items available.
 * @property message An optional message providing additional information about the successful operation.
 */
data class Success<T>(val data: T, val totalCount: Int = 0, val message: String = "") :
    ZSSDKNetworkResponse<T>()
