/*
 * Builds and shows a bottom-sheet dialog that lists the stored WorkFlow entries and hands the
 * tapped one to the caller. show inflates the layout, binds its list and title by hand, and
 * displays the dialog at once. The list is filled later, after WorkFlowHelper.getAllWorkFlows
 * returns on the IO dispatcher and the adapter is attached on the main thread.
 */
package com.zoho.android.documentscanner.services.share

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.databinding.LayoutWorkFlowBottomSheetBinding
import com.zoho.android.documentscanner.widgets.CustomTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.viewbinding.ViewBindings

object WorkFlowBottomSheet {

    fun show(
        context: Context,
        workFlowHelper: WorkFlowHelper,
        onWorkFlowSelected: (WorkFlow) -> Unit
    ) {
        val workFlowBottomSheetDialog = BottomSheetDialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_work_flow_bottom_sheet, null, false)
        // Binds the sheet's child views, reporting the first one that is missing
        var missingId = R.id.workFlowRecyclerView
        val workFlowRecyclerView = ViewBindings.findChildViewById(view, R.id.workFlowRecyclerView) as RecyclerView?
        if (workFlowRecyclerView != null) {
            missingId = R.id.workFlowTitle
            val workFlowTitle = ViewBindings.findChildViewById(view, R.id.workFlowTitle) as CustomTextView?
            if (workFlowTitle != null) {
                val layoutWorkFlowBottomSheetBinding =
                    LayoutWorkFlowBottomSheetBinding(view as LinearLayout, workFlowRecyclerView, workFlowTitle)
                workFlowBottomSheetDialog.setContentView(layoutWorkFlowBottomSheetBinding.root)
                // Loads the workflows off the main thread, and show returns without waiting for
                // the load to finish.
                CoroutineScope(Dispatchers.IO).launch {
                    // A null result becomes an empty list, so the adapter always receives a list.
                    val workFlowLibs = workFlowHelper.getAllWorkFlows() ?: ArrayList()
                    // The view changes only on the main thread, so the adapter is attached after
                    // switching back to it.
                    withContext(Dispatchers.Main) {
                        layoutWorkFlowBottomSheetBinding.workFlowRecyclerView.adapter =
                            WorkflowBottomSheetAdapter(workFlowLibs) {
                                // The dialog is dismissed before the callback runs.
                                workFlowBottomSheetDialog.dismiss()
                                onWorkFlowSelected(it)
                            }
                    }
                }
                // The dialog is shown before the load finishes, so the list starts empty and fills
                // in when the adapter arrives.
                workFlowBottomSheetDialog.show()
                return
            }
        }
        // Reached only when a lookup fails, and missingId names the first view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
