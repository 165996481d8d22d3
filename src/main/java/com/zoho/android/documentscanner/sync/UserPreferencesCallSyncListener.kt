package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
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
        W_2.C(
            W_2.r("API CALL : getUserPreferences, REQUEST ID : ", requestId, ", ERROR CODE : ", errorCode, ", ERROR MESSAGE : "),
            errorMessage,
            Log.Companion,
            "DocScanSync"
        )
        // The key is released before the coroutine starts, so it is freed whatever happens
        // afterwards.
        SyncProcessor.removeAPICall(processor, networkCallKey)

        SyncProcessor.getCoroutineScope(processor).launch {
            // A null error code falls back to 5031, the same default the password fetch uses.
            W_2.x(syncRecord, errorCode ?: 5031, processor.syncHelper, syncRecord)
            // The listener is told only after the error has been recorded on the sync record.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers?) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        // A null or differently typed result skips applying, but the record is still deleted and
        // onSync still called.
        val responseBody = result as? UserPrefResponse

        // additionalData is set on the object after deleteSync, and reaches the listener with the
        // record passed to onSync.
        SyncProcessor.getCoroutineScope(processor).launch {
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
