/*
 * Receives the outcome of a reminder API call and passes it on. On either outcome it first removes
 * networkCallKey from the processor, then launches a ReminderFailureTask or ReminderSuccessTask in
 * the processor's coroutine scope, so the callback returns before the task finishes.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.utils.Log

import kotlinx.coroutines.launch

import okhttp3.Headers

class ReminderSyncListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError(
            "DocScanSync", "API CALL : getReminder, REQUEST ID : $requestId" +
                    ", ERROR CODE : $errorCode" +
                    ", ERROR MESSAGE : $errorMessage"
        )
        // The key is removed synchronously, before the failure task is launched, so it is gone
        // whatever the task later does.
        processor.removeAPICall(networkCallKey)
        // errorCode may be null and is passed to the task unchanged.
        processor.coroutineScope.launch { ReminderFailureTask(syncRecord, processor, apiCallListener, errorCode).run() }
    }

    override fun onSuccess(data: Any?, requestHeader: Headers) {
        processor.removeAPICall(networkCallKey)

        // A payload of any other type becomes null instead of throwing, and ReminderSuccessTask
        // receives that null.
        val responseData = data as? ReminderResponse

        processor.coroutineScope.launch { ReminderSuccessTask(processor, syncRecord, responseData, apiCallListener).run() }
    }
}
