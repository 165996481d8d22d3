/*
 * Holds one non-fatal record keyed by device row, session and user row, with mutable retry
 * timestamps, JSON payload, row id and failure counter; equality and hashing use only the three
 * key fields.
 */
package com.zoho.apptics.core.exceptions

internal data class NonFatalStats(val deviceRowId: Int, val sessionId: Long, val userRowId: Int) {
    var retryCount: Int = 0
    var lastAttemptTimestamp: Long = 0
    var firstAttemptTimestamp: Long = 0
    var sessionStartTime: Long=0
    var nonFatalJson=""
    var rowId = 0
    var syncFailedCounter=0
    /**
     * Records that differ only in retry counters, timestamps or JSON still compare equal, so hash
     * sets and maps treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is NonFatalStats) return false
        return deviceRowId == other.deviceRowId && userRowId == other.userRowId && sessionId == other.sessionId
    }



    override fun hashCode(): Int {
        var result = deviceRowId
        result = 31 * result + userRowId;
        result = 31 * result + sessionId.hashCode();
        return result
    }

    override fun toString(): String {
        return "NonFatalStats(deviceRowId=$deviceRowId, userRowId=$userRowId, sessionId=$sessionId)"
    }
}
