/*
 * Holds one crash record for a device and user pair. It carries mutable JSON, row id, retry and
 * failure counters, and attempt timestamps.
 */
package com.zoho.apptics.core.exceptions

class CrashStats(
    val deviceRowId: Int,
    val userRowId: Int
) {
    var crashJson =""
    var rowId =0
    var retryCount=0
    var syncFailedCounter=0
    var firstAttemptTimestamp = 0L
    var lastAttemptTimestamp = 0L
    var sessionStartTime =0L
    /**
     * Only the device and user row ids decide equality and hash, so two crashes for the same pair
     * compare equal even with different rowId or crashJson.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrashStats) return false
        if (deviceRowId != other.deviceRowId) return false
        if (userRowId != other.userRowId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceRowId.hashCode()
        result = 31 * result + userRowId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CrashStats(deviceRowId=$deviceRowId, userRowId=$userRowId)"
    }
}
