/*
 * Deletes non-fatals recorded before the given session inside safeDbCall, then looks up the oldest
 * ids that exceed the per-session limit.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.safeDbCall

private suspend fun ExceptionManagerImpl.rotateNonFatals(sessionId: Long) {
    appticsDB.safeDbCall { db ->
        val archivedSessions =
            db.nonFatalDao().deleteNonFatalsBefore(sessionId)

        // With 12 ids and a limit of 10, ids at positions 0 and 1 are picked; an equal count
        // yields an empty list.
        if (archivedSessions.size >= maxNonFatalPerSession) {
            val resetIds = archivedSessions.subList(
                0, archivedSessions.size - maxNonFatalPerSession
            )
            db.nonFatalDao().getNonFatalStatsByIds(resetIds)
        }
    }
}
