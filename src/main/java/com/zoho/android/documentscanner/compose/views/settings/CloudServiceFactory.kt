/*
 * Builds one cloud-service object each time it is invoked, chosen by kind. Kind 0 gives a
 * CloudServicesHelper with a CloudAutoUploadToggleHandler. Kinds 1, 2 and 3 give the OneDrive,
 * Notebook and WorkDrive client services, and every other value gives the Expense client service.
 * Each callback wraps the same view model.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.app.Activity
import android.content.Context
import com.zoho.android.documentscanner.compose.helper.CloudServicesHelper
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

class CloudServiceFactory(val context: Context, val viewModel: CloudServiceViewModel, val kind: Int) : () -> Any {
    /**
     * The cast to Activity happens inside each branch when invoke runs, so a context that is not
     * an Activity throws ClassCastException then, not at construction.
     */
    override fun invoke(): Any = when (kind) {
        0 -> CloudServicesHelper(context as Activity, CloudAutoUploadToggleHandler(viewModel, 1))
        1 -> OneDriveClientService(context as Activity, CloudServiceOneDriveCallback(viewModel), true)
        2 -> NotebookClientService(context as Activity, CloudServiceNotebookCallback(viewModel), true)
        3 -> ZohoWorkDriveClientService(context as Activity, CloudServiceZohoWorkDriveCallback(viewModel), true)
        else -> ZohoExpenseClientService(context as Activity, CloudServiceZohoExpenseCallback(viewModel), true)
    }
}
