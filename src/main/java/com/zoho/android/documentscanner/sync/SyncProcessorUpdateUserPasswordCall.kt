/*
 * Handles the outcome of a user password update request for a SyncProcessor. Both callbacks remove
 * the call's key from the processor and launch a coroutine for the database or preference work.
 * The listener is then told the sync type from invokeOnCompletion. On failure the sync record is
 * marked with the error code and the execution time, and saved. On success, a response carrying
 * both a hashed password and a server salt is written to the app-lock preferences, and the sync
 * record is deleted either way.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class SyncProcessorUpdateUserPasswordCall(
        private val requestId: String?,
        val processor: SyncProcessor,
        val networkCallKey: String?,
        val syncRecord: Sync,
        val apiCallListener: ApiCallListener
): SyncListener {

    override fun onFailure(errorCode: Int?, errorMsg: String?) {
        Log.logError(
                "DocScanSync",
                "API CALL : updateUserPassword, REQUEST ID : " + requestId + ", ERROR CODE : " + errorCode
                        + ", ERROR MESSAGE : " + errorMsg
        )
        // A null key is passed as an empty string.
        processor.removeAPICall(networkCallKey ?: "")
        processor.coroutineScope.launch {
            // A missing error code is stored as status 5031, and lastExecutedTime is set in epoch
            // milliseconds.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }

        }.invokeOnCompletion {
            // This completion handler runs whether the coroutine finishes normally, fails or is
            // cancelled, so the listener is notified even if updateSync throws.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(responseObj: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey ?: "")
        val userPasswordResponse = responseObj as? UserPasswordResponse
        processor.coroutineScope.launch {
            if (userPasswordResponse != null) {
                val preferences = AppLockPreferences.getInstance(
                        processor.context
                )
                val hashedPassword = userPasswordResponse.hashedPassword
                // Both nested checks must pass, so the hash and the salt are written together or
                // not at all.
                if (hashedPassword != null) {
                    val serverSalt = userPasswordResponse.serverSalt
                    if (serverSalt != null) {
                        preferences.setRemotelockHashPwd(hashedPassword)
                        preferences.setLockSalt(serverSalt)
                    }
                }
            }
            // This deletion runs even when the response is null, of another type, or missing
            // either field.
            processor.syncHelper.deleteSync(syncRecord)

        }.invokeOnCompletion {
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

}
