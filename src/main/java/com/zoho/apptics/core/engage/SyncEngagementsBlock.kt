/*
 * Uploads stored engagement stats row by row while holding the manager's sync mutex, so concurrent
 * callers do not run two syncs at once. Nothing happens when the tracking preference is off.
 * Otherwise stats older than seven days are pruned first. Rows are then sent until maxSyncCount is
 * reached, the rows run out, a throttling response arrives, or the single-row onlyLastSession
 * limit applies.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.Calendar

class SyncEngagementsBlock(
    private val manager: AppticsEngagementManagerImpl,
    private val onlyLastSession: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!AppticsCoreGraph.corePreference.getBoolean("engagement_tracking_status", true)) {
            DebugLogger.logDebug("Engagement not added due to disabled status.")
            return
        }

        // A sync already in progress makes this call return instead of waiting for the lock.
        if (manager.syncMutex.isLocked) {
            DebugLogger.logDebug("Sync Engagement mutex has been locked.")
            return
        }

        manager.syncMutex.withLock {
            val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
            manager.dbWrapper.safeDbCall { it.engagementDao().deleteStatsOlderThan(calendar.timeInMillis) }

            var stats: EngagementStats? = manager.dbWrapper.safeDbCall {
                it.engagementDao().getFirstEngagementStats()
            }
            var count = 0
            // count++ tests before incrementing, so a maxSyncCount of 3 sends at most three rows
            // (count 0, 1, 2).
            while (count++ < manager.maxSyncCount && stats != null) {
                DebugLogger.logDebug("Engagement Stats:${stats.statsJson}")
                val response = manager.sendEngagement(stats.rowId, stats.deviceRowId, stats.userRowId, stats.statsJson)
                if (response.statusCode != AppticsResponse.StatusCodes.UNKNOWN_HOST) {
                    // The sync time is left unchanged when the host could not be reached.
                    manager.preferences.edit().putLong("lastEngagementSyncedTime", System.currentTimeMillis()).apply()
                }
                if (response.statusCode == AppticsResponse.StatusCodes.URL_THROTTLING_ERROR) {
                    manager.preferences.edit().putBoolean(
                        "isEngagementSyncBlocked", true).apply()
                    break
                }
                // Any response that is not throttling clears the blocked flag.
                manager.preferences.edit().putBoolean(
                    "isEngagementSyncBlocked", false).apply()
                if (onlyLastSession) break
                val rowId = stats.rowId
                // Fetches the row after the current rowId; a null result ends the loop.
                stats = manager.dbWrapper.safeDbCall { it.engagementDao().nextEngagementStats(rowId) }
            }
        }
    }
}
