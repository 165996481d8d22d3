/*
 * Handles account events from the cloud drive service on behalf of the settings screen. Only
 * logout and login do any work. Both refresh the fragment's cloud service info, and logout posts
 * its refresh to the main dispatcher. On login the sign SDK is also initialised. When the OCR paid
 * pop-up preference is set, a confirmation dialog is shown whose title depends on whether the
 * user's current plans include a premium monthly or yearly plan. All the other callbacks are left
 * empty.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountCallback(val newSettingsFragment: NewSettingsFragment,) : ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback {
    override fun onTeamListLoaded(arrayList: java.util.ArrayList<ZohoWorkDriveItem>?) {}
    override fun onItemReady(item: ZohoWorkDriveItem?) {}
    override fun onFolderItemsLoaded(
        isOthers: Boolean,
        itemsList: java.util.ArrayList<ZohoWorkDriveItem>?,
    ) {
    }

    override fun onOperationFailed() {
        // stubbing intentionally
    }

    override fun onLogoutDone() {
        // The refresh is posted to the main dispatcher, so it runs on the main thread whichever
        // thread calls onLogoutDone.
        CoroutineScope(Dispatchers.Main).launch {
                          newSettingsFragment.refreshCloudServiceInfo()
        }
    }

    /**
     * The cloud info is refreshed and the sign SDK initialised before any dialog appears. Unlike
     * onLogoutDone, the refresh here runs on whichever thread delivers the callback.
     */
    override fun loginSuccess() {
        newSettingsFragment.refreshCloudServiceInfo()
        DocScanApplication.getDocScanApplication().initSignSDK()
        if (newSettingsFragment.getAppPreferences().isOcrPaidPopUp()) {
            val subscriptionManager = SubscriptionManager.getInstance(newSettingsFragment.mActivity!!)
            val plansList = subscriptionManager.currentUserPlans
            val title: String
            // Plans are matched by exact name in currentUserPlans. For example, a list holding
            // only "Premium Yearly Plan" gets the congratulations title, and any other list gets
            // the OCR product title. Both branches show the same thank-you message.
            if (plansList.contains("Premium Monthly Plan") || plansList.contains(
                    "Premium Yearly Plan"
                )
            ) {
                title = newSettingsFragment.mActivity!!.getString(R.string.congratulations)
                val message = newSettingsFragment.mActivity!!.getString(R.string.thank_you_alert)

                val dialog = NewSettingsFragment.createConfirmationDialog(newSettingsFragment, message, title)
                dialog?.show()
            } else {
                title = newSettingsFragment.mActivity!!.getString(R.string.product_ocr)
                val message = newSettingsFragment.mActivity!!.getString(R.string.thank_you_alert)
                val dialog = NewSettingsFragment.createConfirmationDialog(newSettingsFragment, message, title)
                dialog?.show()
            }
        }
    }

    override fun onPrivateSpaceIdError() {}

    override fun logFailed() {
        // stubbing intentionally
    }
}
