/*
 * Deletes stats older than the calendar's time, queries the current user's stats, then clears all
 * engagement stats, in that order.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB
import java.util.Calendar

internal class SyncEngagementsDbLambda(private val cal:Calendar, private val manager:AppticsEngagementManagerImpl) {

    suspend operator fun invoke(db:AppticsDB){
        db.engagementDao().deleteStatsOlderThan(cal.timeInMillis)
        db.engagementDao().getStats(manager.getCurrentUserRowId())
        db.engagementDao().clearEngagementStats()
    }
}
