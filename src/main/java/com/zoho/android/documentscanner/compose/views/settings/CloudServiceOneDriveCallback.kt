package com.zoho.android.documentscanner.compose.views.settings

import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * OneDrive events for the settings list. The folder listing that follows a sign-in refreshes the
 * model's services; failure events are ignored.
 */
class CloudServiceOneDriveCallback(private val cloudServiceViewModel: CloudServiceViewModel) : OneDriveClientService.OneDriveServiceCallback {
    override fun onOperationFailed()  {
        // do nothing
    }

    override fun logFailed()  {
        // do nothing
    }

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {
        cloudServiceViewModel.loadCloudServiceItems()
    }
}
