/*
 * Writes one EngagementStats record back to the database through the engagement DAO's update call.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB

internal class UpdateEngagementStatsBlock(
    private val engagement: EngagementStats
) {
    suspend operator fun invoke(db: AppticsDB) {
        db.engagementDao().updateStats(engagement)
    }
}
