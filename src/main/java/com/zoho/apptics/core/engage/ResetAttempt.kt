/*
 * Stamps the given engagement row's last attempt time with the current wall-clock milliseconds.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB

private suspend fun AppticsEngagementManagerImpl.resetAttempt(db: AppticsDB, engagementRowId: Int){
    engagementRowId.let {
        db.engagementDao().updateLastAttemptTimestamp(it, System.currentTimeMillis())
    }
}
