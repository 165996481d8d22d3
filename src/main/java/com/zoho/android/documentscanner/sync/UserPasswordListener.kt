/*
 * Handles the result of a createUserPassword call for one Sync record. Each callback removes
 * networkCallKey through syncProcessor.removeAPICall and then launches a coroutine. It does not
 * call apiCallListener directly. Instead it passes the coroutine's completion cause to a
 * SyncErrorHandler built with the listener, the record and a number: 8 for failure, 9 for success.
 * On failure it saves the error code and time. On success it may store the server hash and salt in
 * AppLockPreferences, and it deletes the record.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

internal class UserPasswordListener(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createUserPassword, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        syncProcessor.removeAPICall(networkCallKey)
        // invokeOnCompletion runs the handler whether the coroutine finishes normally (cause
        // null), throws or is cancelled.
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the failure carries no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 8).invoke(it) }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        val userPassRes = response as? UserPasswordResponse
        syncProcessor.coroutineScope.launch {
            if (userPassRes != null) {
                val mSharedPreference = AppLockPreferences.getInstance(syncProcessor.context)
                val serverSalt = userPassRes.serverSalt
                // The salt and the hash must both be non-null. If either is missing, neither
                // preference is written, so the two values are set together or not at all.
                if (serverSalt != null) {
                    val hashedPassword = userPassRes.hashedPassword
                    if (hashedPassword != null) {
                        mSharedPreference.setRemotelockHashPwd(hashedPassword)
                        mSharedPreference.setLockSalt(serverSalt)
                    }
                }
            }
            syncProcessor.syncHelper.deleteSync(syncRecord)
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 9).invoke(it) }
    }
}
