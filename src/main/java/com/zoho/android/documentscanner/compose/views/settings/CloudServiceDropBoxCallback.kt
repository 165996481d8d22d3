package com.zoho.android.documentscanner.compose.views.settings

import android.widget.Toast
import com.dropbox.core.v2.files.ListFolderResult
import com.dropbox.core.v2.files.Metadata
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * Dropbox events for the settings list. Login success and logout refresh the model's services; a
 * failed login is reported. Listing, item and operation failure events are ignored here.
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

    // A refused or abandoned sign-in leaves the row unconnected and says so.
    override fun logFailed()  {
        Toast.makeText(DocScanApplication.context, R.string.sign_in_failed, Toast.LENGTH_SHORT).show()
    }

    override fun loginSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }
}
