/*
 * Receives WorkDrive service events for the cloud services settings screen. Only loginSuccess and
 * onLogoutDone act, each reloading the view model's service list so the row's user name appears or
 * clears. Folder, item, team, private space and failure events are ignored.
 */
package com.zoho.android.documentscanner.compose.views.settings

import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import java.util.ArrayList

class CloudServiceZohoWorkDriveCallback(private val cloudServiceViewModel: CloudServiceViewModel) : ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback {
    override fun onFolderItemsLoaded(displayLog: Boolean, it: ArrayList<ZohoWorkDriveItem>?)  {
        // do nothing
    }

    override fun onItemReady(item: ZohoWorkDriveItem?)  {
        // do nothing
    }

    override fun onLogoutDone() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    /**
     * A failed login reloads nothing, so the row stays unconnected.
     */
    override fun logFailed()  {
        // do nothing
    }

    override fun loginSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?)  {
        // do nothing
    }

    override fun onOperationFailed()  {
        // do nothing
    }

    override fun onPrivateSpaceIdError()  {
        // do nothing
    }
}
