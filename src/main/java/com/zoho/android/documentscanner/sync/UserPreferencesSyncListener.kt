/*
 * Reports a user-preferences fetch to a caller-supplied callback instead of a sync record. A
 * failure is logged and passed on at once, on the calling thread, as ApiFailed. A success applies
 * the preferences in the processor's coroutine scope and then delivers UserPrefsFetched. This
 * listener holds no network call key, so it removes nothing from the processor.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.converters.UserPrefConverter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Listener for direct user preferences API calls.
 */
class UserPreferencesSyncListener(
    private val requestId: String,
    private val callBack: (ApiResultCallBack) -> Unit,
    private val processor: SyncProcessor
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getUserPreferences, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        callBack.invoke(ApiResultCallBack.ApiFailed(errorCode, errorMessage))
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        val responseBody = result as? UserPrefResponse

        processor.getCoroutineScope().launch {
            responseBody?.let {
                val converter = UserPrefConverter()
                converter.applyUserPrefResponse(it)
            }
            // The callback fires after the converter has finished and may carry a null body when
            // the result was not a UserPrefResponse.
            callBack.invoke(ApiResultCallBack.UserPrefsFetched(responseBody))
        }
    }
}
