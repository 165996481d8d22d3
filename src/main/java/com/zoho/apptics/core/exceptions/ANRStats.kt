/*
 * Holds one ANR record, keyed by device, user and timestamp. It also carries mutable JSON, row id,
 * retry and failure counters, and attempt timestamps.
 */
package com.zoho.apptics.core.exceptions

class ANRStats(
    val deviceRowId: Int,
    val timeStamp: Long,
    val userRowId: Int,
) {
    var anrJson = ""
    var rowId = 0
    var retryCount = 0
    var syncFailedCounter = 0
    var firstAttemptTimestamp = 0L
    var lastAttemptTimestamp = 0L
    var sessionStartTime = 0L
    /**
     * Unlike CrashStats, timeStamp is part of equality, so two ANRs from the same device and user
     * at different times stay distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ANRStats) return false
        if (deviceRowId != other.deviceRowId) return false
        if (userRowId != other.userRowId) return false
        if (timeStamp != other.timeStamp) return false
        return true
    }

    /**
     * Combines the same three fields with multiplier 31, which keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = deviceRowId.hashCode()
        result = 31 * result + userRowId.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ANRStats(deviceRowId=$deviceRowId, userRowId=$userRowId, timeStamp=$timeStamp)"
    }
}
