/*
 * Records a captured crash. It first saves the crash JSON as the last crash. When tracking allows,
 * it links the crash to device and user row ids and inserts it as a CrashStats row. It returns
 * those stats with their row id, or null when tracking is off, the version is archived, device
 * sync fails twice, or the insert yields nothing.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.safeDbCall
import org.json.JSONObject

internal suspend fun ExceptionManagerImpl.addCrashBlock(statJson: JSONObject, forceAnonymous: Boolean): CrashStats? {
    // This runs before any check, so the last crash is kept even when tracking is off.
    storeLastCrash(statJson.toString())
    // forceAnonymous bypasses the device tracking setting, and the crash is then stored with user
    // id -1.
    return if (appticsDeviceTrackingState.isCrashTrackingEnabled() || forceAnonymous) {
        if (!AppticsModule.isVersionArchived() && AppticsModule.isErrorTrackingEnabled()) {
            clearExceptions()
            var deviceCounter = appticsDeviceManager.getSyncState()
            // -1: the device has not been synced yet
            if (deviceCounter == -1)
                appticsDeviceManager.syncDeviceInfo()?.also {
                    deviceCounter = it.rowId
                } ?: run {
                    // If the first sync returns null, the device manager is cleared and the sync
                    // is tried once more. If that also returns null, no crash row is written.
                    appticsDeviceManager.clear()
                    appticsDeviceManager.syncDeviceInfo()?.also {
                        deviceCounter = it.rowId
                    } ?: return null
                }
            var userCounter = appticsUserManager.getUpdateCounter().get()
            // -1 means there is no user update counter yet, so the row id from getUserInfoCount is
            // used. The counter stays -1 if that call returns null.
            if (userCounter == -1)
                appticsUserManager.getUserInfoCount()?.also {
                    userCounter = it.rowId
                }
            val state = appticsDeviceTrackingState.getTrackingState()
            // Tracking states 4 and 6 report without a user
            if (state == 4 || state == 6)
                // This check comes after the lookup above, so states 4 and 6 override any user row
                // id found there.
                userCounter = -1
            val crashStats = CrashStats(
                deviceCounter=deviceCounter,
                userId = if (forceAnonymous) -1 else userCounter
            )
            crashStats.crashJson = statJson.toString()
            crashStats.sessionStartTime = AppticsModule.sessionStartTime
            DebugLogger.logDebug("AppticsCrashTracker - CrashStats: ${crashStats.crashJson}")
            // safeDbCall can yield null. In that case the function returns null and rowId is never
            // set.
            return appticsDB.safeDbCall {  it.crashDao().insertCrashStats(crashStats).toInt() }?.let {
                DebugLogger.logDebug("AppticsCrashTracker - The crash stats have been inserted into the database. Row ID: $it")
                crashStats.rowId = it
                crashStats
            }
        } else {
            DebugLogger.logDebug("AppticsCrashTracker - The Crash Tracker has been disabled or app version was archived.")
            DebugLogger.logDebug(
                "AppticsCrashTracker - " +
                        "Apptics Crash Tracker: ${appticsDeviceTrackingState.isCrashTrackingEnabled()}"+
                        ", Version Archived: ${AppticsModule.isVersionArchived()}"+
                        ", Error Tracking Status: ${AppticsModule.isErrorTrackingEnabled()}"
            )
            // Both disabled paths record that the last crash was not tracked.
            preferences.edit().putBoolean("isLastCrashTracked", false).apply()
            return null
        }
    } else {
        DebugLogger.logDebug("AppticsCrashTracker - The Crash Tracker has been disabled or app version was archived.")
        DebugLogger.logDebug(
            "AppticsCrashTracker - " +
                    "Apptics Crash Tracker: ${appticsDeviceTrackingState.isCrashTrackingEnabled()}"+
                    ", Version Archived: ${AppticsModule.isVersionArchived()}"+
                    ", Error Tracking Status: ${AppticsModule.isErrorTrackingEnabled()}"
        )
        preferences.edit().putBoolean("isLastCrashTracked", false).apply()
        return null
    }
}
