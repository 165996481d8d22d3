/*
 * When the alert is cancelled, marks the not-supported alert as cancelled, sends
 * NON_SUPPORTED_UPDATED_ALERT_IGNORED for the held update id, then calls notifyCompletion.
 */
package com.zoho.apptics.appupdates

import android.content.DialogInterface

class AlertCancelListener(private val appUpdateAlertData: AppticsAppUpdateAlertData):DialogInterface.OnCancelListener{
    override fun onCancel(dialog: DialogInterface?) {
            AppticsInAppUpdates.setNonSupportedAlertCancelled()
            AppticsInAppUpdates.sendStatistics(appUpdateAlertData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED)
            AppticsInAppUpdates.notifyCompletion()
    }
}
