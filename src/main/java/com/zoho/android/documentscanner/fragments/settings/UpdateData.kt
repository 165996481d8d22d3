/*
 * Applies one sync record to the workflow action screen. For a WORKFLOW_ACTION record it looks for
 * the record's model id in the in-memory list. It then replaces the matching item with a fresh
 * database copy, removes it if the database has none, or inserts an item the list lacks. For a
 * WORKFLOW record matching the current workflow, it reapplies that workflow. List changes happen
 * on the calling thread, while adapter and title updates are launched on the main dispatcher.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun WorkflowActionFragment.updateData(sync: Sync) {
    if (sync.syncModel == "WORKFLOW_ACTION") {
        (itemList
            ?.filter { it._id == sync.modelId.toInt() }
            ?.let { filteredList ->
                val pos = filteredList.firstOrNull()?.let {
                    itemList?.indexOf(it)
                }
                if (filteredList.isNotEmpty()) {
                    if (pos != null && pos >= 0) {
                        filteredList.first().also {
                            DocScannerDatabase.getOrCreateInstance()
                                ?.getWorkFlowServiceItemDao()
                                ?.getItem(
                                    it.appID ?: 0,
                                    it.workParentFlowID.toString()
                                )
                                ?.let { updated_it ->
                                    itemList?.apply {
                                        // Removing and then adding at the same pos keeps the list
                                        // order. For example, a match at index 2 stays at index 2,
                                        // now holding the database copy.
                                        removeAt(pos)
                                        add(pos, updated_it)
                                        CoroutineScope(Dispatchers.Main).launch {
                                            replaceItem(pos)
                                        }
                                    }
                                } ?: run {
                                itemList?.apply {
                                    removeAt(pos)
                                    CoroutineScope(Dispatchers.Main).launch {
                                        removeItem(pos)
                                    }
                                }
                            }

                        }
                    }
                } else {
                    // No list entry has this id, so the item is looked up by id and added before
                    // the current last entry.
                    itemHelper
                        .getWorkFlowItemById(sync.modelId.toInt())
                        ?.let{item->
                            itemList?.apply {
                                add(size - 1, item)
                                CoroutineScope(Dispatchers.Main).launch {
                                    notifyInserted(this@apply)
                                }
                            }
                        }
                }
            })
    } else if (sync.syncModel == "WORKFLOW" && currentWorkFlow?._id == sync.modelId.toInt()
    ) {
        workFlowHelper.getWorkFlowById(sync.modelId.toInt())?.let {
            // While isBusy is set, this sync for the current workflow is dropped rather than
            // deferred.
            if(!isBusy){
                applyWorkFlow(it)
                CoroutineScope(Dispatchers.Main).launch {
                    updateTitle(it)
                }
            }

        }

    }
}
