/*
 * Turns an ANR JSON payload into an ANRStats record and inserts it into the local database. It
 * returns the stored record with its new row id, or null when tracking is off, no device row can
 * be resolved, or the guarded insert yields null. Cached device and user row ids of -1 are
 * replaced by looking them up through the device and user managers.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.safeDbCall
import org.json.JSONObject

internal suspend fun ANRManagerImpl.addANR(
    timestamp: Long,
    anrStatsJSONObject: JSONObject
): ANRStats? {
    // All three flags must allow tracking; if any one blocks, the current value of each is logged
    // and nothing is stored.
    if (!(appticsDeviceTrackingState.isCrashTrackingEnabled() &&
                !AppticsModule.isVersionArchived() &&
                AppticsModule.isErrorTrackingEnabled())
    ) {
        DebugLogger.logDebug("AppticsCrashTracker - The ANR Tracker has been disabled or app version was archived.")
        DebugLogger.logDebug(
            "AppticsCrashTracker - " + "Apptics Crash Tracker: " +
                    "${appticsDeviceTrackingState.isCrashTrackingEnabled()}, Version Archived: " +
                    "${AppticsModule.isVersionArchived()}, Error Tracking Status: " +
                    "${AppticsModule.isErrorTrackingEnabled()}"
        )
        return null
    }

    // A sync state of -1 means no device row is known, so syncDeviceInfo supplies one; a null
    // result there abandons the ANR.
    val existingDeviceRowID = appticsDeviceManager.getSyncState().let {
        val deviceRowId: Int
        if (it == -1) {
            val appticsDeviceInfo = appticsDeviceManager.syncDeviceInfo() ?: return null
            deviceRowId = appticsDeviceInfo.rowId
        } else {
            deviceRowId = it
        }
        deviceRowId
    }

    // A counter of -1 falls back to getUserInfoCount, and with no user info the record keeps -1 as
    // its user row id.
    val associatedUserRowId = appticsUserManager.getUserUpdateCounter().get().let { userUpdateCounter ->
        if (userUpdateCounter == -1) {
            val appticsUserInfo = appticsUserManager.getUserInfoCount()
            appticsUserInfo?.rowId ?: -1
        } else {
            userUpdateCounter
        }
    }.let {
        // For tracking states 4 and 6 no user row is associated with the ANR
        val trackingState = appticsDeviceTrackingState.getTrackingState()
        if (trackingState == 4 || trackingState == 6) -1 else it
    }

    val anrStats = ANRStats(existingDeviceRowID, timestamp, associatedUserRowId)
    // Stored as a string; recordANR parses it back into a JSONObject for upload.
    anrStats.anrJson = anrStatsJSONObject.toString()
    anrStats.sessionStartTime = AppticsModule.getSessionStartTime()

    // The insert's row id is written onto anrStats before it is returned, and a null from
    // safeDbCall makes this function return null.
    return appticsDB.safeDbCall {
        addANRStatsRowId(anrStats)
    }?.let {
        DebugLogger.logDebug("AppticsCrashTracker - " + "The ANR stats have been inserted into the database. Row ID: $it")
        anrStats.rowId = it
        anrStats
    }
}
