/*
 * Keeps the trash screen in step with sync events: whole-model updates reload the trash list,
 * while single-record updates go through a queue worked one record at a time. Each record is
 * checked against the fragment's in-memory folder or document list and the database, then the
 * entry is dropped, added or left as is, and the view is refreshed by a post to the RecyclerView.
 * List reads and edits run on the main thread, database reads on the IO dispatcher. The record
 * being worked stays at the queue head until it is done, which keeps a second worker from
 * starting.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.sync.utils.SyncUtils
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList
import java.util.Queue

class TrashSyncListener(private val fragment: TrashFragment) : SyncUpdateListenerImpl() {
    /**
     * Records waiting to be applied, with the one in progress at the head; every access locks on
     * the queue itself, since the worker coroutine also uses it from an IO thread.
     */
    val queue: Queue<Sync> = LinkedList()
    override fun onSyncModel(syncModel: String) {
        // A full reload happens only while the screen is showing and for models listed in
        // syncModules; other models are ignored.
        if (fragment.isVisible && fragment.syncModules.contains(syncModel)) {
            fragment.loadTrashItems()
        }
    }

    override fun onSyncUpdated(sync: Sync) {
        Log.logDebug("DocScanSync","TrashFragment Updata data with syncRecord called")
        // Updates that arrive while the fragment is hidden are dropped, not queued.
        if (!fragment.isVisible) {
            return
        }
        synchronized(queue) {
            // A non-empty queue means a worker is already running and will reach this record, so
            // it is only appended; with an empty queue the record becomes the head and processing
            // starts below.
            if (queue.isNotEmpty()){
                queue.add(sync)
                return
            }
            queue.add(sync)
        }
        processQueue()
    }

    fun processQueue() {
        // peek rather than poll, so the head stays queued while it is worked and onSyncUpdated
        // sees a busy queue until the removal at the end.
        val sync = synchronized(queue) { queue.peek() }
        if (sync != null) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(200)
                when (sync.syncModel) {
                    "FOLDER" -> {
                        // The folder list is read only on the main thread; the first entry whose
                        // _id matches the record's modelId is used.
                        val folderList = withContext(Dispatchers.Main) { fragment.folderList.filter { it._id == sync.modelId } }
                        if (folderList.isNotEmpty()) {
                            val folder = folderList[0]
                            fragment.folderHelper.getFolderById(folder._id).apply {
                                // Gone from the database, so it leaves the trash list; indexOf
                                // gives -1 if the entry has already left, which the range check
                                // turns into a no-op.
                                if (this == null) {
                                    withContext(Dispatchers.Main) {
                                        val index = fragment.folderList.indexOf(folder)
                                        if (index >= 0 && index < fragment.folderList.size) {
                                            fragment.folderList.removeAt(index)
                                            refreshList(fragment)
                                        }
                                    }
                                } else if (folder.trashed != this.trashed || this.removed) {
                                    // Still stored, but its trashed flag differs from the listed
                                    // copy or it is marked removed, so it no longer belongs in the
                                    // trash list.
                                    withContext(Dispatchers.Main) {
                                        val index = fragment.folderList.indexOf(folder)
                                        if (index >= 0 && index < fragment.folderList.size) {
                                            fragment.folderList.removeAt(index)
                                            refreshList(fragment)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Not listed yet: it is added only if the stored folder exists and is
                            // trashed.
                            val folder = fragment.folderHelper.getFolderById(sync.modelId)
                            if (folder != null && folder.trashed) {
                                withContext(Dispatchers.Main) {
                                    fragment.folderList.add(folder)
                                    refreshList(fragment)
                                }
                            }
                        }
                    }

                    "DOCUMENT" -> {
                        // With a null documentList every DOCUMENT record is skipped.
                        fragment.documentList?.run {
                            val docList = withContext(Dispatchers.Main) { filter { it._id == sync.modelId } }
                            Log.logDebug("DocScanSync","TrashFragment docList : ${docList.size}")
                            if (docList.isNotEmpty()) {
                                val doc = docList[0]
                                val docAvailable = fragment.documentHelper.getDocumentById(doc._id)
                                Log.logDebug("DocScanSync","TrashFragment docAvailable ${doc.trashed} ${docAvailable?.trashed} and ${docAvailable?.removed}")
                                // Mirrors the folder case: dropped when missing from the database,
                                // when its trashed flag changed, or when marked removed.
                                if (docAvailable == null) {
                                    withContext(Dispatchers.Main) { removeDocument(fragment, doc) }
                                } else if (doc.trashed != docAvailable.trashed || docAvailable.removed) {
                                    withContext(Dispatchers.Main) { removeDocument(fragment, doc) }
                                }
                            } else {
                                val document = fragment.documentHelper.getDocumentById(sync.modelId)
                                if (document != null && document.trashed) {
                                    // Pages and, for business cards, the contact load in a
                                    // separate coroutine, so the queue moves on without waiting
                                    // for this add.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val pages = PageHelper.getUnsyncedPages(document._id)!!.filterNotNull()
                                        val contact = if (document.documentType == "business_card") {
                                            fragment.contactHelper.getContact(document._id)
                                        } else null
                                        // The list, page map and contact map change together on
                                        // the main thread before the trash list is redrawn.
                                        withContext(Dispatchers.Main) {
                                            fragment.documentList?.add(document)
                                            fragment.pageMap.put(document._id, pages)
                                            contact?.let {
                                                fragment.contactMap.put(document._id, it)
                                            }
                                            fragment.updateTrashListOnMain()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    "USER_PASSWORD" -> {
                        SyncUtils.showPasscodeUpdatedDialog(fragment.requireActivity())
                    }

                    else -> {

                    }
                }
                // Removing the finished head and checking for more share one lock, so an update
                // arriving in between either joins the queue and is reached by the recursion, or
                // finds it empty and starts its own worker.
                val hasMore = synchronized(queue) {
                    queue.remove()
                    queue.isNotEmpty()
                }
                if (hasMore) {
                    processQueue()
                }
            }
        }
    }

    companion object {
        /**
         * Finds the entry by equality; a null list or an index of -1 changes nothing, and only an
         * actual removal triggers a refresh.
         */
        fun removeDocument(fragment: TrashFragment, document: Document) {
            fragment.documentList?.indexOf(document)?.run {
                Log.logDebug("DocScanSync","TrashFragment index : ${this}")
                if (this >= 0 && this < (fragment.documentList?.size ?: 0)) {
                    fragment.documentList?.removeAt(this)
                    refreshList(fragment)
                }
            }
        }

        private fun refreshList(fragment: TrashFragment) {
            // The refresh is posted to the RecyclerView, so it runs after the caller's list change
            // on the main thread.
            fragment.mBinding.rvTrashList.post(TrashRunnable(fragment, 1))
        }
    }
}
