/*
 * Builds the cloud-service client for CloudServiceFragment chosen by branch: 0 Dropbox, 1
 * OneDrive, 2 Google, 3 WorkDrive, 4 Expense, any other value Notebook. Each client gets the
 * fragment's activity, the fragment itself and true. invoke must run only while the fragment is
 * attached, because requireActivity throws otherwise.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService

/** Lazy cloud-service clients for CloudServiceFragment, one per branch. */
class CloudServiceClientFactory(
    val fragment: CloudServiceFragment,
    val branch: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (branch) {
        0 -> DropBoxClientService(fragment.requireActivity(), fragment, true)
        1 -> OneDriveClientService(fragment.requireActivity(), fragment, true)
        2 -> GoogleClientService(fragment.requireActivity(), fragment, true)
        3 -> ZohoWorkDriveClientService(fragment.requireActivity(), fragment, true)
        4 -> ZohoExpenseClientService(fragment.requireActivity(), fragment, true)
        else -> NotebookClientService(fragment.requireActivity(), fragment, true)
    }
}
