/*
 * Saves a crash through addCrash and, unless the call is a timed delivery with no attempt
 * requested, uploads that one crash at once and applies the server response to its stored row.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import org.json.JSONArray
import org.json.JSONObject

private suspend fun ExceptionManagerImpl.recordCrashDelivery(statJson: JSONObject, forceAnonymous: Boolean, attemptDelivery: Boolean, isTimedDelivery: Boolean) {
    val crashStats: CrashStats? = addCrash(statJson, forceAnonymous)
    // A null from addCrash means nothing was stored, so nothing is sent.
    crashStats ?: return

    if (!attemptDelivery && isTimedDelivery) return
    DebugLogger.logDebug("AppticsCrashTracker - Enter Attempt Sync or Timed Sync")

    // Single-element row list and array keep the response update limited to this one crash.
    val rowIds = arrayListOf(crashStats.rowId)
    val crashStatsArray = JSONArray()
    crashStatsArray.put(JSONObject(crashStats.crashJson))
    val response = sendExceptions(isTimedDelivery, crashStats.deviceRowId, crashStats.userRowId, ExceptionManagerImpl.ExceptionType.CRASH, rowIds, crashStatsArray)
    updateCrashWithResponse(response, rowIds)
}
