/*
 * Forwards Zoho WorkDrive service events to the optional handler. Logout and login success both
 * pass 1001, the only two methods that call it. Item, folder, team-list and private-space errors,
 * along with failed logins and operations, have empty bodies. A null handler therefore makes every
 * method a no-op.
 */
package com.zoho.android.documentscanner.compose.helper

import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import java.util.ArrayList

class ZohoWorkDriveLoginCallback(private val onLoginSuccess: CloudAutoUploadToggleHandler?) :
    ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback {
    override fun onLogoutDone() {
        onLoginSuccess?.invoke(1001)
    }

    override fun loginSuccess() {
        onLoginSuccess?.invoke(1001)
    }

    override fun logFailed() {
    }

    override fun onItemReady(item: ZohoWorkDriveItem?) {
    }

    override fun onFolderItemsLoaded(hasMore: Boolean, totalItems: ArrayList<ZohoWorkDriveItem>?) {
    }

    override fun onOperationFailed() {
    }

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?) {
    }

    override fun onPrivateSpaceIdError() {
    }

}
