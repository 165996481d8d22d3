/*
 * Reacts to the result of a password-fetch request made for one sync record. Both callbacks first
 * drop the in-flight call from the processor by its key, then do their work in the processor's
 * coroutine scope. On failure the record gets an error status and timestamp, is persisted, and the
 * job's completion is passed to SyncErrorHandler. On success the app-lock settings are written
 * field by field, the record is deleted, a folder sync record may be released, and the
 * ApiCallListener is told to go on either through onSync or through onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.sync.utils.SyncType
import java.util.Date

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.converters.UserPasswordConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Handles API responses for password fetching operations.
 *
 * Stores the password data from the response in [AppLockPreferences].
 */
class UserPasswordSyncListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getUserPassword, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        // The call is removed synchronously, before the coroutine below starts, so it is gone from
        // the processor even while the record update is still pending.
        SyncProcessor.removeAPICall(processor, networkCallKey)
        // invokeOnCompletion receives null or the exception that ended the job, so
        // SyncErrorHandler (built with 18) runs after the update, whether the update succeeded or
        // threw.
        processor.getCoroutineScope().launch {
            // Status falls back to 5031 when no error code arrived; lastExecutedTime is the
            // current time in epoch milliseconds.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 18).invoke(it) }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        // A null result or one of another type becomes null, which skips the preference writes,
        // while the record is still deleted and the listener still notified below.
        val responseBody = result as? UserPasswordResponse

        processor.getCoroutineScope().launch {
            responseBody?.let {
                val appLockPreferences = AppLockPreferences.getInstance(DocScanApplication.getContext())

                // Each value is stored only while every earlier one was present.
                var allFieldsPresent = false
                // serverSalt is written only when the client salt and hash are present too, so a
                // new server salt never sits beside an old client salt and hash.
                val serverSalt = responseBody.serverSalt
                // Example trace: if serverSalt is null, the flag stays false and nothing at all is
                // written, not even a present client salt; if only hint is null, the two salts and
                // the hash are written but isAppLocked, lockDuration, passwordType and the reset
                // are skipped.
                if (serverSalt != null && responseBody.clientSalt != null && responseBody.hashedPassword != null) {
                    appLockPreferences.setLockSalt(serverSalt)
                    allFieldsPresent = true
                }
                val clientSalt = responseBody.clientSalt
                if (clientSalt != null) {
                    if (allFieldsPresent) {
                        appLockPreferences.setLockUserSalt(clientSalt)
                    }
                } else {
                    allFieldsPresent = false
                }
                val hashedPassword = responseBody.hashedPassword
                if (hashedPassword != null) {
                    if (allFieldsPresent) {
                        appLockPreferences.setLockHashPwd(hashedPassword)
                    }
                } else {
                    allFieldsPresent = false
                }
                val hint = responseBody.hint
                if (hint != null) {
                    if (allFieldsPresent) {
                        appLockPreferences.setPasswordHint(hint)
                    }
                } else {
                    allFieldsPresent = false
                }
                // isAppLocked has no null check, so it never clears the flag and is written
                // whenever every earlier field was present.
                val isAppLocked = responseBody.isAppLocked
                if (allFieldsPresent) {
                    appLockPreferences.setAppLock(isAppLocked)
                }
                val lockDuration = responseBody.lockDuration
                if (lockDuration != null) {
                    if (allFieldsPresent) {
                        // The duration is converted with toInt() before it is stored as the
                        // session interval.
                        appLockPreferences.setLockSessionInterval(lockDuration.toInt())
                    }
                } else {
                    allFieldsPresent = false
                }
                val passwordType = responseBody.passwordType
                if (passwordType != null) {
                    if (allFieldsPresent) {
                        appLockPreferences.setPasswordType(passwordType)
                    }
                } else {
                    allFieldsPresent = false
                }

                // When every value from the backend was stored, reset the app's local lock state.
                // This clears authentication failures and lockout timers.
                if (allFieldsPresent) {
                    appLockPreferences.setPasswordAttempt(0)
                    appLockPreferences.setAppLockBlockedCertainTime(false)
                    appLockPreferences.setPassCodeLock(true)
                    appLockPreferences.setLockSessionExpired(true)
                    appLockPreferences.setEligibleToStartSession(true)
                }
            }
            // The record is deleted whatever the body held, so a partial or unreadable response is
            // not retried through this record.
            processor.syncHelper.deleteSync(syncRecord)

            if (syncRecord.syncType == SyncType.ALL_RESOURCES) {
                // Only for an ALL_RESOURCES sync: the record found with these arguments, if any,
                // has waitForParent cleared and is saved again.
                val folderSync =
                    processor.syncHelper.findSync(1012, "FOLDER", 0L)
                folderSync?.let {
                    it.waitForParent = false
                    processor.syncHelper.updateSync(it)
                }
            }

            // needToGetChild decides the follow-up: the listener gets the whole record through
            // onSync, otherwise only its sync type through onErrorCode.
            if (syncRecord.needToGetChild) {
                apiCallListener.onSync(syncRecord)
            } else {
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }
    }
}
