/*
 * Records a non-fatal exception as a NonFatalStats row tied to the device and user counters, then
 * calls rotateNonFatals for the session. The work runs under nonFatalMutex, so concurrent calls
 * insert and rotate one at a time.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal suspend fun ExceptionManagerImpl.addNonFatalBlock(sessionStartTime: Long, statJson: JSONObject) {
    // Nothing is stored when getCurrentUser returns false.
    if (!appticsUserManager.getCurrentUser())
        DebugLogger.logDebug("Nonfatal tracking for the current customer ID is turned off in the Apptics Console.")
    else nonFatalMutex.withLock {
        var deviceCounters = appticsDeviceManager.getSyncState()
        // -1: the device has not been synced yet
        if (deviceCounters == -1)
            appticsDeviceManager.syncDeviceInfo()?.also {
                deviceCounters = it.rowId
            } ?: run {
            DebugLogger.logDebug("AppticsCrashTracker - Device Info is null.")
            // Unlike crash recording, a failed device sync is not retried, and the non-fatal is
            // dropped.
            return
        }
        val userCounter = appticsUserManager.getUpdateCounter().get()
        val state = appticsDeviceTrackingState.getTrackingState()
        // A user counter of -1 is kept as it is, with no lookup, and tracking states 4 and 6 also
        // force -1.
        val nonfatal = NonFatalStats(
            deviceCount = deviceCounters,
            userId = userCounter.run {
                // Tracking states 4 and 6 report without a user
                if (state == 4 || state == 6)
                    -1
                else
                    this
            },
            sessionTime = sessionStartTime
        )
        nonfatal.nonFatalJson = statJson.toString()
        nonfatal.sessionStartTime = sessionStartTime
        DebugLogger.logDebug("AppticsCrashTracker - Non Fatal Stats: ${nonfatal.nonFatalJson}")
        appticsDB.safeDbCall {
            it.nonFatalDao().insertNonFatalStats(nonfatal)
            DebugLogger.logDebug("AppticsCrashTracker - The non fatal stats have been inserted into the database.")
        }
        // Rotation happens after the insert, while the lock is still held.
        rotateNonFatals(sessionStartTime)
    }
}
