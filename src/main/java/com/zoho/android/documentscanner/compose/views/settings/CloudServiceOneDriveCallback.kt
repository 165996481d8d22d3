package com.zoho.android.documentscanner.compose.views.settings

import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * Overrides only failure and folder-list events, all ignored, so nothing here refreshes the
 * service list.
 */
class CloudServiceOneDriveCallback(private val cloudServiceViewModel: CloudServiceViewModel) : OneDriveClientService.OneDriveServiceCallback {
    override fun onOperationFailed()  {
        // do nothing
    }

    override fun logFailed()  {
        // do nothing
    }

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {
        // do nothing
    }
}
