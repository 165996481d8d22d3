package com.zoho.android.documentscanner.utils.share

import android.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.fragments.CancelDialogClickListener
import com.zoho.android.documentscanner.services.share.ShareItemClickListener
import com.zoho.android.documentscanner.services.share.WorkFlowBottomSheet
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

/**
 * Click listener for the workflow items shown inside the share sheet.
 * The "create new" row starts a new workflow on the sheet and the "more" row
 * opens the workflow bottom sheet. For a regular workflow the user must be
 * signed in: then the workflow is selected and started, otherwise a login
 * dialog is shown.
 */
class WorkFlowItemClickListener(private val sheet: NewShareBottomSheet) :
    ShareItemClickListener<Any> {

    override fun onItemClick(Item: Any) {
        // Throws ClassCastException for any item that is not a WorkFlow, so the adapter must only
        // pass WorkFlow items.
        val workFlow = Item as WorkFlow
        // The two sentinel IDs are checked before sign-in, so the create and more rows work for
        // signed-out users.
        if (workFlow.workFlowID == "CREATE_NEW_BUTTON_ACTION") {
            sheet.launchWorkFlowSetup()
        } else if (workFlow.workFlowID == "WORK_FLOW_MORE_BUTTON_ID") {
            WorkFlowBottomSheet.show(
                sheet.requireContext(),
                sheet.workFlowHelper,
                SheetSelectionCallback(sheet, 1)
            )
        } else if (ZLoginHelper.isSignedIn(sheet.requireContext())) {
            // Reached only for a regular workflow when the user is signed in.
            sheet.selectWorkFlowAndStart(workFlow)

        } else {
            val builder = AlertDialog.Builder(sheet.requireContext(), R.style.AlertDialogStyle)
            // Not cancelable, so the dialog closes only through its login or cancel button.
            builder.setMessage(sheet.requireContext().getString(R.string.login_warn)).setCancelable(
                false
            )
                .setPositiveButton(
                    R.string.login_action,
                    LoginAlertClickListener(sheet)
                )
                .setNegativeButton(
                    R.string.cancel,
                    CancelDialogClickListener(21)
                )
            builder.create().show()

        }
    }
}
