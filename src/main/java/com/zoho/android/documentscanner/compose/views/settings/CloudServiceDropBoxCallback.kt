package com.zoho.android.documentscanner.compose.views.settings

import com.dropbox.core.v2.files.ListFolderResult
import com.dropbox.core.v2.files.Metadata
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * Dropbox events for the settings list. Login success and logout refresh the model's services.
 * Listing, item and failure events are ignored here.
 */
class CloudServiceDropBoxCallback(private val cloudServiceViewModel: CloudServiceViewModel) : DropBoxClientService.DropBoxServiceCallback {
    override fun onFolderListed(entry: ListFolderResult?, fromBack: Boolean) {
        // do nothing
    }

    override fun onItemCreated(item: Metadata)  {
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
