package com.zoho.android.documentscanner.compose.views.settings

import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import d6.D_2
import d6.v_2

/**
 * Dropbox events for the settings list. Login success and logout refresh the model's services.
 * Listing, item and failure events are ignored here.
 */
class CloudServiceDropBoxCallback(private val cloudServiceViewModel: CloudServiceViewModel) : DropBoxClientService.DropBoxServiceCallback {
    override fun onFolderListed(listing: v_2, displayLog: Boolean) {
        // do nothing
    }

    override fun onItemCreated(boxItem: D_2)  {
        // do nothing
    }

    override fun onOperationFailed()  {
        // do nothing
    }

    override fun onLogoutDone() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    override fun logFailed()  {
        // do nothing
    }

    override fun loginSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }
}
