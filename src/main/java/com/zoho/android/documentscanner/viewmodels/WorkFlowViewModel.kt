/*
 * Supports a workflow list screen. It exposes every workflow from the database, tracks a
 * multi-selection keyed by workflow id, and creates or deletes workflows through
 * WorkFlowRepository. The selection is a Compose snapshot map inside a MutableStateFlow, and it is
 * mutated in place. Composables reading the map therefore recompose, while the flow never emits a
 * new value. isInSelectionMode follows whether that map is non-empty.
 */
package com.zoho.android.documentscanner.viewmodels

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.repositories.WorkFlowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class WorkFlowViewModel : ViewModel() {

    val workFlowRepository: WorkFlowRepository by lazy { WorkFlowRepository() }
    /**
     * Reading this field at construction forces the lazy repository to be created at once.
     */
    private val workFlowHelper = workFlowRepository.workFlowHelper

    // Reactive flow of all workflows from the database
    val allWorkFlowList = DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.getAllWorkFlows()


    // Map to track selected workflows (using unique workFlowId)
    val selectedWorkFlowMap = MutableStateFlow(mutableStateMapOf<String, WorkFlow>())

    /**
     * This is a plain field, so changing it does not by itself trigger recomposition.
     */
    var isInSelectionMode: Boolean = false
        private set

    /*
     * Toggle selection of a workflow
     */
    fun toggleSelection(workFlow: WorkFlow) {
        if (selectedWorkFlowMap.value.containsKey(workFlow.workFlowID)) {
            selectedWorkFlowMap.value.remove(workFlow.workFlowID)
            // Removing the last selected workflow leaves selection mode.
            isInSelectionMode = selectedWorkFlowMap.value.isNotEmpty()
        } else {
            // A workflow with a null id is never added.
            workFlow.workFlowID?.let {
                if (!isInSelectionMode) {
                    isInSelectionMode = true
                }
                // Add to selection map
                selectedWorkFlowMap.value[it.toString()] = workFlow
            }


        }
    }

    /*
     * Clear selection when exiting selection mode
     */
    fun clearSelection() {
        isInSelectionMode = false
        selectedWorkFlowMap.value.clear()
    }


    /*
     * Delete selected workflows
     */
    fun deleteSelectedWorkFlows() {
        val workflows = selectedWorkFlowMap.value.values
        // The flag passed to deleteWorkFlow is true only for the last workflow in the selection.
        workflows.forEachIndexed { index, workflow ->
            workFlowRepository.deleteWorkFlow(workflow, index == workflows.size - 1)
        }
        // The selection is cleared only after every deletion call has returned.
        clearSelection()
    }

    /**
     * runBlocking makes the caller's thread wait while the repository runs on the IO dispatcher,
     * and the result is returned directly.
     */
    fun createNewWorkFlow() = runBlocking(Dispatchers.IO) { workFlowRepository.createNewWorkFlow() }

    /**
     * This blocks the calling thread in the same way until the lookup by flow id returns.
     */
    fun getWorkFlowForWorkFlowId(workFlowId: String): WorkFlow? = runBlocking(Dispatchers.IO) { workFlowRepository.workFlowHelper.getWorkFlowByFlowId(workFlowId) }
}
