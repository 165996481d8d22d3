/*
 * Stores previousUpdateTime as the first-attempt timestamp of the engagement row identified by
 * rowId, through the DAO.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB

internal class UpdatePreviousSyncTimestampBlock(
    private val rowId: Int,
    private val previousUpdateTime: Long
) {
    suspend operator fun invoke(db: AppticsDB) {
        db.engagementDao().updateFirstAttemptTimestamp(rowId, previousUpdateTime)
    }
}
