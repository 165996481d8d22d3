/*
 * Reacts to WorkDrive login and logout for SettingsView by refreshing its cloud login state in
 * both cases; every other callback of the interface is left empty. After a login it also starts
 * the sign SDK. For users whose prefs mark them as Zoho One users, it then shows an alert whose
 * message depends on their current plans.
 */
package com.zoho.android.documentscanner.views

import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem

/**
 * WorkDrive callback of SettingsView: refreshes the cloud login state and
 * alerts Zoho One users after a successful login.
 */
class ZohoAccountCallback(
    private val settingsView: SettingsView,
    private val context: Context,
) : ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback {

    override fun loginSuccess() {
        settingsView.setLogInCloudServices()
        DocScanApplication.getDocScanApplication().initSignSDK()
        if (settingsView.prefs.isZohoOneUser()) {
            val userPlanList = SubscriptionManager.getInstance(context).getCurrentUserPlans()
            // Either premium plan name, monthly or yearly, picks the already-premium message; any
            // other plan list, including an empty one, picks the general alert.
            if (userPlanList.contains("Premium Monthly Plan") || userPlanList.contains("Premium Yearly Plan")) {
                val mMsg = context.getString(R.string.already_has_preminum_zoho_one_user)
                val mSubject = context.getString(R.string.zoho_one)
                // showZohoOneAlert may return null, and in that case no alert is shown.
                settingsView.showZohoOneAlert(mMsg, mSubject)?.show()
            } else {
                val mMsg = context.getString(R.string.zoho_one_user_alert)
                val mSubject = context.getString(R.string.zoho_one)
                settingsView.showZohoOneAlert(mMsg, mSubject)?.show()
            }
        }
    }

    /**
     * Logout only refreshes the login state; no alert or SDK call follows.
     */
    override fun onLogoutDone() {
        settingsView.setLogInCloudServices()
    }

    override fun onTeamListLoaded(teams: ArrayList<com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam>?) {}
    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem>?) {}
    override fun onPrivateSpaceIdError() {}
    override fun logFailed() {}
    override fun onOperationFailed() {}
    override fun onItemReady(workDriveItem: com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem?) {}
}
