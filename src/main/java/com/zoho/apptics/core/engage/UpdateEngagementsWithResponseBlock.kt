/*
 * Applies a network response to one stored engagement row. A success marks the row synced, and any
 * failure deletes it. Failures from an unreachable host or from throttling are also logged and
 * passed to the manager's handleSyncFailure with the same rowId.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.network.AppticsResponse

class UpdateEngagementsWithResponseBlock(
    private val response: AppticsResponse,
    private val rowId: Int,
    private val manager: AppticsEngagementManagerImpl
) {
    suspend operator fun invoke(db: AppticsDB) {
        if (response.isSuccess) {
            // rowId names the row that was sent; the response is read only for success and status
            // code.
            db.engagementDao().markStatsSynced(rowId)
        } else {
            // Every failed response raises the row's sync-failure count. Unknown host and throttling also call
            // handleSyncFailure, after that.
            db.engagementDao().deleteStats(rowId)
            if (response.statusCode == AppticsResponse.StatusCodes.UNKNOWN_HOST || response.statusCode == AppticsResponse.StatusCodes.URL_THROTTLING_ERROR) {
                DebugLogger.logDebug("Engagement sync failed for rowId $rowId with status code ${response.statusCode}")
                manager.handleSyncFailure(rowId)
            }
        }
    }
}
