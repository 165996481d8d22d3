/*
 * Implements the OneDrive service callbacks for a failed login, loaded file items and a failed
 * operation. Every body is empty, so these events cause no action here.
 */
package com.zoho.android.documentscanner.compose.helper

import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService

class OneDriveLoginCallback(private val onLoginSuccess: CloudAutoUploadToggleHandler?) :
    OneDriveClientService.OneDriveServiceCallback {
    override fun logFailed() {
    }

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {
    }

    override fun onOperationFailed() {
    }

}
