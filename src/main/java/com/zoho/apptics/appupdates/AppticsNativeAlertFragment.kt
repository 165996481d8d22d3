/*
 * Shows the update alert with the standard dialog title, message and buttons instead of a custom
 * layout, using the "updateData" argument. Option "1" adds remind-later and never-again buttons,
 * option "2" adds only remind-later, and every option has the update button. Options "2" and "3"
 * block cancel. onResume later swaps the update button's click handling for SwitchClickListener.
 */
package com.zoho.apptics.appupdates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.clicklisteners.SwitchClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AppticsNativeAlertFragment : DialogFragment() {

    val updateData by lazy {
        requireArguments().getParcelable<AppticsAppUpdateAlertData>("updateData")!!
    }

    /**
     * Any cancel is recorded as an ignore. This is reachable only for options other than "2" and
     * "3", which turn cancelling off.
     */
    override fun onCancel(dialog: DialogInterface) {
        AppticsInAppUpdates.markUpdateIgnored()
        AppticsInAppUpdates.sendStatistics(updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
        AppticsInAppUpdates.notifyCompletion()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the AppCompat builder when the Material library is absent
        val versionAlertDialogBuilder = try {
            MaterialAlertDialogBuilder(requireActivity(), 0)
        } catch (e: NoClassDefFoundError) {
            AlertDialog.Builder(requireActivity())
        }

        val alert = versionAlertDialogBuilder
            .setTitle(updateData.featureTitle)
            .setMessage(updateData.features)

        alert.setPositiveButton(
            updateData.updateNowText,
           AlertButtonListener(this, 0)
        )

        // Options "2" and "1" both show remind-later but pass different listener indices, 1 and 2.
        if (updateData.option == "2") {
            alert.setNegativeButton(updateData.remindMeLaterText,
                AlertButtonListener(this, 1)
            )
        } else if (updateData.option == "1") {
            alert.setNegativeButton(updateData.remindMeLaterText,
                AlertButtonListener(
                    this,
                    2
                )
            )
            alert.setNeutralButton(updateData.neverAgainText,
                AlertButtonListener(this, 3)
            )
        }
        // With isCancelable false, back presses and outside taps cannot close the dialog, so
        // onCancel never runs for these options.
        if(updateData.option == "3" || updateData.option == "2"){
            isCancelable = false
        }
        return alert.create()
    }


    override fun onResume() {
        super.onResume()
        // The dialog's buttons exist only once it is shown, which is why this runs in onResume.
        // Setting a listener directly on the button replaces the dialog's own handler, so taps go
        // to SwitchClickListener rather than the AlertButtonListener set earlier, and they no
        // longer auto-dismiss the dialog.
        val alert = dialog as AlertDialog?
        if (alert != null) {
            val positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton?.setOnClickListener(
              SwitchClickListener(
                    18,
                    this,
                    alert
                )
            )
        }
    }


}
