package com.zoho.apptics.core.migration

/**
 * Reads identifiers left by the older analytics SDK.
 */
interface AppticsMigration {
    suspend fun getUserIdAndTrackingState(): Triple<String?, String?, Int>?

    suspend fun getCurrentUuidVsDeviceIdPair(): Pair<String, String>?

    suspend fun delete()
}
