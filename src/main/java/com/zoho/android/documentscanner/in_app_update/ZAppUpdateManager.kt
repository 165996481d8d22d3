/*
 * Asks Play Core, through a manager created on first use, whether an update is available and, if a
 * flexible update is allowed, starts that flow under request code zaFlexibleUpdate. The host
 * activity must forward its results to onActivityResult, which logs only a non-OK result for this
 * class's request codes.
 */
package com.zoho.android.documentscanner.in_app_update

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.utils.Log

class ZAppUpdateManager(private val context: BaseActivity) : DefaultLifecycleObserver {

    private val zaFlexibleUpdate = 599
    private val zaImmediateUpdate = 601

    /**
     * Lazy, so the Play Core manager is built only on the first update check, not when this
     * observer is constructed.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(context) }

    /**
     * Asks the store whether a newer version is out and, when a flexible update is allowed,
     * starts its flow; the result comes back to onActivityResult with zaFlexibleUpdate.
     */
    fun checkFlexibleInAppUpdate(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, zaFlexibleUpdate)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Results for other request codes, and any RESULT_OK, are ignored; only a cancelled or
        // failed update flow is logged.
        if ((requestCode == zaFlexibleUpdate || requestCode == zaImmediateUpdate) && resultCode != Activity.RESULT_OK) {
            Log.logDebug("InAppUpdate", "Update flow ended with result $resultCode")
        }
    }
}
