/*
 * Handles the network result of an update-user-preferences call. Both callbacks first remove the
 * call's key from the processor's tracked API calls and then continue on the processor's coroutine
 * scope. Failure logs the request and hands off to the shared failure routine. Success deletes
 * each sync record in the shared reference list and reports the record's sync type to the
 * listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import com.zoho.android.documentscanner.utils.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class UpdateUserPrefsListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String,
    private val list: Ref.ObjectRef<List<Sync>>
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : updateUserPreferences, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        SyncProcessor.removeAPICall(processor, networkCallKey)
        processor.getCoroutineScope().launch {
            processor.updateUserPrefsFailure(syncRecord, apiCallListener, code)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        val userPrefResponse = response as? UserPrefResponse
        processor.getCoroutineScope().launch {
            list.element.forEach {
                processor.syncHelper.deleteSync(it)
            }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
