package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB

internal class SyncEngagementsClearLambda {
    /**
     * Reads the newest stored stats row, without any user or row filter.
     */
    suspend operator fun invoke(db:AppticsDB):EngagementStats?{
        return db.engagementDao().getFirstEngagementStats()
    }
}
