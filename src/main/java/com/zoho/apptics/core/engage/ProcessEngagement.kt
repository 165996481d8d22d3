package com.zoho.apptics.core.engage

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.sync.withLock

/**
 * Process engagement
 * If size of json fulfills the threshold limit.
 * Then we add engagement into DB and delete all it's data from memory.
 */
private suspend fun AppticsEngagementManagerImpl.processEngagement(engagement: AppticsEngagement){
    mutex.withLock {
        inMemEngagements.add(engagement)
        // The engagement stays buffered; below the threshold nothing is flushed.
        if (inMemSize.addAndGet(engagement.size) < threshold)
            return@withLock

        // When archived or disabled, the buffer is cleared without saving.
        if (AppticsModule.isVersionArchived() || !AppticsCoreGraph.corePreference.getBoolean(
                "engagement_tracking_status",
                true
            )
        ) {
            DebugLogger.logDebug("Engagement not added due to archived version or disabled status.")
            resetInMemEngagements()
            return@withLock
        }

        val jsonObj = getEngagementJsonObject()
        if (jsonObj != null)
            insertInDb(jsonObj)

        // The buffer is cleared even when no JSON was built.
        resetInMemEngagements()
    }
}
