package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.utils.Log
import api.responsemeta.CoroutineLauncher
import okhttp3.Headers

/**
 * Callback for the user-password call. The listener is reached through completion handlers instead
 * of from inside the coroutines.
 */
internal class UserPasswordListener(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        W_2.C(
            W_2.r("API CALL : createUserPassword, REQUEST ID : ", requestID, ", ERROR CODE : ", code, ", ERROR MESSAGE : "),
            message,
            Log.Companion,
            "DocScanSync"
        )
        syncProcessor.removeAPICall(networkCallKey)
        // invokeOnCompletion runs the handler when the job finishes, throws or is cancelled. The
        // listener is reached even if recording the failure fails. This path passes 8.
        CoroutineLauncher.launch(syncProcessor.coroutineScope) {
            // 5031 is used when the failure carries no error code
            W_2.x(
                syncRecord,
                code ?: 5031,
                syncProcessor.syncHelper,
                syncRecord
            )
        }.invokeOnCompletion(
            SyncCompletionHandler(
                apiCallListener,
                syncRecord,
                8
            )
        )
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        val userPassRes = response as? UserPasswordResponse
        CoroutineLauncher.launch(syncProcessor.coroutineScope) {
            if (userPassRes != null) {
                val mSharedPreference = AppLockPreferences.getInstance(syncProcessor.context)
                val serverSalt = userPassRes.serverSalt
                // Hash and salt are stored only as a pair. If either is null, both stored values
                // stay as they were, so a new hash is never matched with an old salt.
                if (serverSalt != null) {
                    val hashedPassword = userPassRes.hashedPassword
                    if (hashedPassword != null) {
                        mSharedPreference.remotelockHashPwd = hashedPassword
                        mSharedPreference.lockSalt = serverSalt
                    }
                }
            }
            // The record is deleted whether or not the response held a password. This path's
            // completion handler gets 9.
            syncProcessor.syncHelper.deleteSync(syncRecord)
        }.invokeOnCompletion(
            SyncCompletionHandler(
                apiCallListener,
                syncRecord,
                9
            )
        )
    }
}
