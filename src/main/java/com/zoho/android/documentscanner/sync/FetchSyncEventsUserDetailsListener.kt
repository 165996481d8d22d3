/*
 * Bridges a user-details fetch to sync event handling: once details arrive, the stored events
 * response is processed on an IO coroutine, while a failure drops it unprocessed.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.response.SyncEventsResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchSyncEventsUserDetailsListener(
    private val handler: SyncHandler,
    private val showLocalLoading: Boolean,
    private val eventsResponse: SyncEventsResponse?,
) : FetchUserDetailsListener {
    override fun onSuccess(bdtData: UserDetails) {
        // The user details are not used, and a new scope is made per call, so the work is tied to
        // no lifecycle.
        CoroutineScope(Dispatchers.IO).launch { handleFetchSyncEventsResponse(handler, showLocalLoading, eventsResponse) }
    }

    override fun onFailure(errMsg: String) {
        // Failures are ignored
    }
}
