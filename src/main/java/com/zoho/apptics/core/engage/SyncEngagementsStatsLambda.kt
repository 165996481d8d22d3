/*
 * Returns the stats row after the one the supplier gives, or null when the supplier returns null.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB

internal class SyncEngagementsStatsLambda(private val engagementStats:()-> EngagementStats?) {

    suspend operator fun invoke(db:AppticsDB):EngagementStats?{
        return engagementStats.invoke()?.let { db.engagementDao().nextEngagementStats(it.rowId)  }
    }
}
