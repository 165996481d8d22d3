/*
 * Stores one ANR and uploads it at once, holding anrMutex so concurrent ANRs are stored and sent
 * one at a time. The stored record goes out as a one-element JSON array with its device row id,
 * previous sync timestamp and row id. Whatever the outcome, updateANRResponseWithDB then gets the
 * response.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun ANRManagerImpl.recordANR(
    timestamp: Long,
    anrStatsJSONObject: JSONObject
) {
    anrMutex.withLock {
        // When addANR returns null, the block ends and nothing is sent.
        val anrStats = withContext(Dispatchers.IO) { addANR(timestamp, anrStatsJSONObject) } ?: return@withLock

        val anrJSONArray = JSONArray().put(JSONObject(anrStats.anrJson))
        val deviceRowID = anrStats.deviceRowId
        val lastSyncedTimestamp = anrStats.previousSyncTimestamp
        val rowIds = arrayListOf(anrStats.rowId)

        val response = withContext(Dispatchers.IO) {
            sendANR(
                deviceRowID,
                lastSyncedTimestamp,
                rowIds,
                anrJSONArray
            )
        }
        // A failed upload schedules a stats sync.
        if (!response.isSuccess()) {
            AppticsModule.scheduleStatsSync()
            DebugLogger.logDebug("AppticsCrashTracker - ANR API has failed. Initialized scheduler.")
        }
        updateANRResponseWithDB(response, arrayListOf(anrStats.rowId))
    }
}
