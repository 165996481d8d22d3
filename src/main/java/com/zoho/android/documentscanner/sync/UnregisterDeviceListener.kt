/*
 * On a successful user-details fetch, logs a new random request ID and asks the sync executor for
 * the device, passing a listener that forwards results to the DAO dispatcher.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.dao.DaoActionDispatcher
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.utils.Log

import java.util.UUID

class UnregisterDeviceListener(private val handler: SyncHandler, dispatcher: DaoActionDispatcher) : FetchUserDetailsListener {

    /**
     * Lets the callback listener hand each ApiResultCallBack straight to the dispatcher.
     */
    private val callBack: (ApiResultCallBack) -> Unit = { dispatcher.invoke(it) }

    override fun onSuccess(bdtData: UserDetails) {
        val syncProcessor = handler.syncProcessor
        // The same ID goes to the log, the listener and getDevice, linking them.
        val requestId = UUID.randomUUID().toString()
        run { Log.Companion.logDebug("DocScanSync", "API CALL : unRegisterDevice, REQUEST ID : " + requestId); syncProcessor.getSyncExecutor() }
            .getDevice(bdtData, UnRegisterDeviceCallbackListener(requestId, callBack, syncProcessor), requestId)
    }

    override fun onFailure(errMsg: String) {
    }
}
