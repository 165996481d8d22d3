/*
 * Handles the result of a user-preferences fetch tied to a sync record. Both paths first remove
 * the tracked call by its key, then run in the processor's coroutine scope. A failure stamps the
 * record with an error status and time, saves it and reports the sync type through onErrorCode. A
 * success applies the preferences with UserPrefConverter, deletes the record, stores the response
 * as JSON in additionalData and passes the record to onSync.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.converters.UserPrefConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import com.google.gson.Gson

/**
 * Handles API responses for user preferences fetching operations.
 */
class UserPreferencesCallSyncListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getUserPreferences, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        SyncProcessor.removeAPICall(processor, networkCallKey)

        processor.getCoroutineScope().launch {
            // A missing error code falls back to 5031.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            // This runs in the same coroutine after the update, so the listener is notified only
            // once the record has been saved.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        // Null when the result is missing or of another type; the converter is then skipped but
        // the record is still deleted and reported.
        val responseBody = result as? UserPrefResponse

        // Deletion happens before additionalData is set, so the JSON travels only on the in-memory
        // record given to onSync; a null body serializes to the text null.
        processor.getCoroutineScope().launch {
            // Process the response using the converter
            responseBody?.let {
                val converter = UserPrefConverter()
                converter.applyUserPrefResponse(it)
            }

            // Delete the sync record
            processor.syncHelper.deleteSync(syncRecord)

            // Attach the serialized response to the sync record
            syncRecord.additionalData = Gson().toJson(responseBody)
            // Notify success
            apiCallListener.onSync(syncRecord)
        }
    }
}
