/*
 * Receives the Drive returned by the request that the service sends after login.
 */
package com.zoho.android.documentscanner.services.onedrive

import com.onedrive.sdk.concurrency.ICallback
import com.onedrive.sdk.core.ClientException
import com.onedrive.sdk.extensions.Drive

class GetOneDriveUserNameCallback(private val service: OneDriveClientService) :
    ICallback<Drive> {
    override fun success(result: Drive) {
        // Passes the owner's display name, or null if the owner, the user or the name is missing;
        // the service then saves it and lists its current folder.
        service.onUserNameLoaded(result.owner?.user?.displayName)
    }

    override fun failure(ex: ClientException) {
        service.getProgressBar()?.dismiss()
    }
}
