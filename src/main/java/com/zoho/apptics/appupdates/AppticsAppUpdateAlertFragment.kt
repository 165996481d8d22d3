/*
 * Shows the update alert as a dialog built from the version_alert layout, filled from the
 * AppticsAppUpdateAlertData passed under the "updateData" argument. onCreateDialog picks the
 * theme, inflates and fills the view, hides buttons according to option and wires them to
 * AlertButtonClickListener. Cancelling counts as an ignore. onStart then widens the window to 90%
 * of the screen width.
 */
package com.zoho.apptics.appupdates

import android.app.Dialog
import com.zoho.apptics.core.R
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule

class AppticsAppUpdateAlertFragment : DialogFragment() {

    /**
     * Read once on first use. requireArguments throws if no bundle was set, and !! throws if
     * "updateData" is missing from it.
     */
    val updateData by lazy {
        requireArguments().getParcelable<AppticsAppUpdateAlertData>("updateData")!!
    }

    /**
     * Back or outside-tap cancels are treated like the ignore button: the update is marked
     * ignored, IGNORE_CLICKED is sent and notifyCompletion is called. The dialog is never made
     * non-cancelable here, even under option "3".
     */
    override fun onCancel(dialog: DialogInterface) {
        AppticsInAppUpdates.markUpdateIgnored()
        AppticsInAppUpdates.sendStatistics(updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
        AppticsInAppUpdates.notifyCompletion()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A popupThemeRes of 0, Android's "no resource" id, means no theme was configured, so the
        // bundled AppticsInAppUpdatePopupTheme is used.
        val theme = if (AppticsModule.popupThemeRes == 0)
            R.style.AppticsInAppUpdatePopupTheme
        else
            AppticsModule.popupThemeRes

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Falls back to the AppCompat builder when the Material library is absent
        val appUpdateAlertDialogBuilder = try {
            MaterialAlertDialogBuilder(requireContext(), theme)
        } catch (e: NoClassDefFoundError) {
            DebugLogger.logError("AppticsAppUpdate", e)
            AlertDialog.Builder(requireContext(), theme)
        }
        // The inflater is wrapped in the same theme as the builder so the inflated view is styled
        // like the dialog.
        val inflater =
           LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))
        val view = inflater.inflate(R.layout.version_alert, null, false)
        val updateNow:TextView = view.findViewById(R.id.update)
        updateNow.setText(updateData.updateNowText)
        val ignore:TextView = view.findViewById(R.id.ignore)
        ignore.setText(updateData.neverAgainText)
        val remindLater:TextView = view.findViewById(R.id.remind_later)
        remindLater.setText(updateData.remindMeLaterText)

        view.findViewById<TextView>(R.id.version_alert_title).text=updateData.featureTitle
        view.findViewById<TextView>(R.id.version_alert_desc).text=updateData.features

        // Option "2" hides only ignore. Option "3" hides ignore and remind-later, leaving just
        // update. Any other value shows all three buttons.
        if (updateData.option == "2") {
            ignore.visibility = View.GONE
        } else if (updateData.option == "3") {
            ignore.visibility = View.GONE
            remindLater.visibility = View.GONE
        }

        // These indices must match the branches in AlertButtonClickListener: 0 updates, 1 ignores,
        // and anything else reminds later.
        updateNow.setOnClickListener(AlertButtonClickListener(this, 0))
        ignore.setOnClickListener(AlertButtonClickListener(this, 1))
        remindLater.setOnClickListener(AlertButtonClickListener(this, 2))


        appUpdateAlertDialogBuilder.setView(view)
        val alertDialog = appUpdateAlertDialogBuilder.create()
        return alertDialog
    }


    override fun onStart() {
        super.onStart()
        // Before the dialog or its window exists there is nothing to size yet.
        if (dialog==null || dialog!!.window==null) return
        // For example, a screen 1080 px wide gives a dialog 972 px wide, with the height wrapped
        // to the content.
        val width = (resources.displayMetrics.widthPixels*0.90).toInt()
        dialog?.window?.setLayout(width,LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
