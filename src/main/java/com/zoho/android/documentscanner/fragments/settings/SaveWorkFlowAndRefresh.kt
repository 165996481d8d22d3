/*
 * Saves the workflow under edit and refreshes the screen. It applies the stored workflow, copies
 * the adapter's title and contact input onto the current one, stamps a local save time and writes
 * it. Half a second later a sync starts off the main thread, while the main thread clears pending
 * changes and either ends editing or rebinds the menu and edit mode.
 */
package com.zoho.android.documentscanner.fragments.settings

import androidx.core.view.isVisible
import com.zoho.android.documentscanner.utils.Log
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveWorkFlowAndRefresh(fragment: WorkflowActionFragment) {
    val flowID = getWorkFlowId(fragment).toString()
    val flowItem = getWorkFlowHelper(fragment).getWorkFlowByFlowId(flowID)
    // Falls back to the in-memory workflow when nothing is stored under this ID.
    applyFlow(flowItem ?: getCurrentWorkFlow(fragment), fragment)
    fragment.adapter?.addInputContactToItem()
    getCurrentWorkFlow(fragment)?.workFlowName = fragment.adapter?.getTitle()
    getCurrentWorkFlow(fragment)?.uploadWorkFlowLocalVer = Date()
    getWorkFlowHelper(fragment).updateWorkFlow(getCurrentWorkFlow(fragment)!!)
    getCurrentWorkFlow(fragment)?.workFlowID?.let {
        // Reloaded after the update so that sync sees the values just saved.
        val updateWorkFlow = getWorkFlowHelper(fragment).getWorkFlowByFlowId(it)

        Log.logDebug(
            "DocScanSyncworkFlow",
            "WORKFLOW : " + getCurrentWorkFlow(fragment)?.workFlowName + " " + getCurrentWorkFlow(fragment)?.remoteWorkFlowId
        )

        val timer = Timer()
        // Runs once, 500 ms later, on the Timer's own thread, and then cancels the timer so that
        // thread ends.
        timer.schedule(500) {
            if (updateWorkFlow != null) {
                startSync(updateWorkFlow, fragment)
            }
            timer.cancel()
        }
    }

    withContext(Dispatchers.Main) {
        resetPendingChanges(fragment)
        // Then rebind according to the mode.
        if (isNewFlow(fragment)) {
            fragment.finishEditing()
        } else {
            val tBinding = getBinding(fragment)
            val state = getRenameHolder(fragment)
            // A pending rename is committed only while the rename list is visible.
            if (tBinding.nameTempRecyclerNew.isVisible && state != null) {
                fragment.commitRename(state)
            }
            fragment.setUpMenu(getToolBarBinding(fragment).toolBar.menu)
            fragment.adapter?.setEditMode((isEditMode(fragment)),false)

        }
    }
}
