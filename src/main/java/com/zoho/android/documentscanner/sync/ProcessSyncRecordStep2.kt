package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Coroutine body for the second kind of sync record; it hands the record to
 * [SyncProcessor.createDocument].
 *
 * @param syncRecord The Sync record containing information about the operation to be performed.
 * @param userDetails The current user's authentication details.
 * @param processor The SyncProcessor instance handling the synchronization.
 * @param apiCallListener The listener for API call events.
 */
internal class ProcessSyncRecordStep2(
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {

    /**
     * Runs the step; suspends until the processor has handled the record.
     */
    suspend fun invokeSuspend() {
        // This step neither deletes the record nor notifies the listener itself. The record, user
        // details and listener all go to createDocument, which takes the processor explicitly as
        // its first argument.
        processor.createDocument(syncRecord, userDetails, apiCallListener)
    }
}
