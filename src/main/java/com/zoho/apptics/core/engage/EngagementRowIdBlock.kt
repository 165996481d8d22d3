/*
 * Fetches the engagement stats tied to one device row id through the engagement DAO.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB

internal class EngagementRowIdBlock(
    private val rowId: Int
) {
    suspend operator fun invoke(db: AppticsDB): EngagementStats? {
        return db.engagementDao().getStatsForDevice(rowId)
    }
}
