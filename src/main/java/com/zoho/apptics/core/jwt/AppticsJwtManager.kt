/*
 * Declares suspend operations to store, refresh and fetch per-device token data. The defaults let
 * updateJwtInfo be called with just the device id, token and fetch time.
 */
package com.zoho.apptics.core.jwt

internal interface AppticsJwtManager {
    suspend fun updateJwtInfo(
        mappedDeviceId: String,
        authToken: String,
        fetchedTimeInMillis: Long,
        mappedIdForRefresh: String = "",
        anonymousIdTime: Long = 0L
    )

    suspend fun refreshMappedUserId(mappedDeviceId: String, mappedUserId: String, authToken: String)
    suspend fun fetchJwt(mappedDeviceId: String, forceRefresh: Boolean = false, dontFetchFromNetwork: Boolean = false): String?
    suspend fun getAuthTokenForDevice(mappedDeviceId: String): AppticsJwtInfo?
}
