/*
 * Handles a press on the in-app update alert. It picks the action from the actionType given at
 * construction, not from the button index passed to onClick. Each branch records the user's
 * choice, sends the matching statistic for the alert's update id, signals completion and then
 * dismisses the fragment. Type 0 opens the store first and may leave the alert showing.
 */
package com.zoho.apptics.appupdates

import android.content.DialogInterface

class AlertButtonListener(val alertFragment: AppticsNativeAlertFragment, val actionType: Int) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionType) {
            0 -> {
                // requireActivity throws if the fragment is no longer attached to an activity, so
                // this branch relies on the alert still being shown.
                val requireActivity = alertFragment.requireActivity()
                val updateData = alertFragment.updateData
                AppticsInAppUpdates.openStore(requireActivity, updateData)
                AppticsInAppUpdates.sendStatistics(
                    alertFragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
                )
                AppticsInAppUpdates.notifyCompletion()
                // Option "3" keeps the alert open after the store is opened
                if (alertFragment.updateData.option != "3")
                    alertFragment.dismiss()
            }
            1 -> {
                AppticsInAppUpdates.recordRemindMeLater()
                AppticsInAppUpdates.sendStatistics(
                    alertFragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED
                )
                AppticsInAppUpdates.notifyCompletion()
                alertFragment.dismiss()
            }
            // Type 2 runs exactly the same steps as type 1, recording a remind-me-later choice.
            2 -> {
                AppticsInAppUpdates.recordRemindMeLater()
                AppticsInAppUpdates.sendStatistics(
                    alertFragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED
                )
                AppticsInAppUpdates.notifyCompletion()
                alertFragment.dismiss()
            }
            else -> {
                // Any actionType other than 0, 1 or 2 counts as an ignore: the update is marked
                // ignored and an ignore click is reported.
                AppticsInAppUpdates.markUpdateIgnored()
                AppticsInAppUpdates.sendStatistics(
                    alertFragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED
                )
                AppticsInAppUpdates.notifyCompletion()
                alertFragment.dismiss()
            }
        }
    }
}
