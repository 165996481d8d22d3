/*
 * Reports an unregister-device result to a callback supplied by the caller, not through a sync
 * record. Failure logs the request and passes code and message on as ApiFailed, and either may be
 * null. Success sets the stored server id, zsoid, zuid, orgid and email in LocalPrefs to null. No
 * coroutine is launched here, so the callback runs on whatever thread calls these methods.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class UnRegisterDeviceCallbackListener(
    val requestId: String,
    val callBack: (ApiResultCallBack) -> Unit,
    private val processor: SyncProcessor
) :
    SyncListener {
    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : unRegisterDevice, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())

        callBack.invoke(ApiResultCallBack.ApiFailed(code, message))
    }

    override fun onSuccess(success: Any?, headers: Headers) {

        // Server id, zsoid, zuid, orgid and email are all cleared before
        // UnRegisterSuccess is sent.
        val localPrefs = LocalPrefs(processor.context)

        localPrefs.setRegisteredServerId(null)
        localPrefs.setZsoid(null)
        localPrefs.setZuid(null)
        localPrefs.setOrgid(null)
        localPrefs.setEmail(null)

        callBack.invoke(ApiResultCallBack.UnRegisterSuccess)
    }

}
