package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.dao.DaoActionDispatcher
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID

/**
 * Coroutine body for new purchase sync records: it requests the latest receipt,
 * counting the attempts in the user preferences, then reports and deletes the record.
 *
 * @param syncRecord The Sync record containing information about the operation to be performed.
 * @param userDetails The current user's authentication details.
 * @param processor The SyncProcessor instance handling the synchronization.
 * @param apiCallListener The listener for API call events.
 */
internal class ProcessSyncRecordStep5(
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {

    /**
     * Below two attempts the counter is raised; at two it is reset to zero.
     */
    suspend fun invokeSuspend() {
        val userPreferences = UserPreferences(DocScanApplication.context)
        // A stored count above two matches neither branch. No receipt is requested and the count
        // is left unchanged.
        val attempts = userPreferences.getNewPurchaseSyncAttempt()
        if (attempts < 2) {
            userPreferences.setNewPurchaseSyncAttempt(attempts + 1)
            // The latest receipt is posted as a subscription; a null receipt posts nothing.
            processor.getLatestReceipt { result ->
                val subscription = result as APISubscription?
                if (subscription != null) {
                    val requestId = UUID.randomUUID().toString()
                    Log.logDebug("DocScanSync", "API CALL : createSubscription, REQUEST ID : $requestId")
                    SyncExecutor(DocScanApplication.getContext()).postSubscription(
                        subscription, userDetails, ReceiptUploadListener(apiCallListener, requestId), requestId
                    )
                }
            }
        } else if (attempts == 2) {
            // Counts 0 and 1 are raised to 1 and 2. At exactly 2 the count is reset to 0, so the
            // cycle restarts.
            userPreferences.setNewPurchaseSyncAttempt(0)
            processor.getLatestReceipt { DaoActionDispatcher(21, userDetails, apiCallListener).invoke(it) }
        }
        // Here the listener is notified before the record is deleted, the reverse of the other
        // steps.
        apiCallListener.onErrorCode(syncRecord.syncType)
        processor.syncHelper.deleteSync(syncRecord)
    }
}
