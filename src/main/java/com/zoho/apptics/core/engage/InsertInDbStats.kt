/*
 * Builds an EngagementStats record from the given JSON, tags it with the device row id, a user row
 * id (or -1) and the session start time, and inserts it through the engagement DAO.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.withDB
import org.json.JSONObject

/**
 * Insert computed engagement stats into Database
 */
private suspend fun AppticsEngagementManagerImpl.insertInDbStats(trackingState: Int, jsonObject: JSONObject){
    val deviceRowId =
        if(deviceManager.syncState == -1)
            // A syncState of -1 triggers syncDeviceInfo first; if that gives null, the function
            // returns and nothing is inserted.
            deviceManager.syncDeviceInfo()?.rowId ?: return
        else deviceManager.syncState

    val userRowId = userManager.getUpdateCounter().get().let {
        if (it == -1)
            // When the update counter holds -1, the row id comes from getUserInfoCount, and stays
            // -1 if that returns null.
            userManager.getUserInfoCount()?.rowId ?: -1
        else it
    }

    // Tracking states 4 and 5 store the stats without a user
    val engagementUserRowId = if(trackingState == 4 || trackingState == 5) -1 else userRowId

    val engagementStats = EngagementStats(deviceRowId, engagementUserRowId).apply {
        statsJson = jsonObject.toString()
        sessionStartTime = AppticsModule.getSessionStartTime()
    }

    DebugLogger.logDebug("Engagement Stats:${engagementStats.statsJson}")

    appticsDBWrapper.withDB { appticsDB ->
        appticsDB.engagementDao().insertStats(engagementStats)
    }

    DebugLogger.logDebug("Engagement Stats insert into Database")
}
