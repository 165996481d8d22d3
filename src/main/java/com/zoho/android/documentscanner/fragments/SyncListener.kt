/*
 * Receives sync notifications for DocumentListFragment and refreshes its list while the fragment
 * is visible. Updates for modules in syncModules are queued, and processQueue handles them in
 * arrival order: each head is handled 200 ms later on the main looper, its work is started on an
 * IO coroutine (or the passcode dialog is shown), it is removed, and the next one is scheduled.
 * onSyncModel reloads either the open folder or the whole list instead. The companion helpers
 * change the fragment's folderList and arrDocument in place, then post adapter or scroll work to
 * the RecyclerView.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.sync.utils.SyncUtils
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncListener(private val fragment: DocumentListFragment) : SyncUpdateListenerImpl() {
    /**
     * An update stays at the head until it has been handled, so a non-empty queue means a
     * processQueue chain is already pending.
     */
    val queue: Queue<Sync> = LinkedList()

    override fun onSyncUpdated(sync: Sync) {
        // Updates that arrive while the fragment is hidden are dropped rather than queued.
        if (!fragment.isVisible) {
            return
        }
        if (fragment.syncModules.contains(sync.syncModel)) {
            // A new chain is started only when the queue was empty; otherwise the running chain
            // reaches the new item by recursion.
            if (queue.isEmpty()) {
                queue.add(sync)
                processQueue()
            } else {
                queue.add(sync)
            }
        }
    }

    override fun onSyncModel(syncModel: String) {
        if (!fragment.isVisible) {
            return
        }
        Log.d("DocScanSync", "DocumentListFragment updateData : $syncModel "+fragment.syncModules.contains(syncModel))
        if (fragment.syncModules.contains(syncModel)) {
            // A nonzero folderId means a folder is open; unless it came from a shortcut, its
            // contents are reloaded off the main thread.
            if (!fragment.isFromShortcut && fragment.folderId != 0L) {
                fragment.markInFolder()
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.revealFolderContents()
                }
            } else {
                fragment.showAllFoldersAndDocuments()
            }
        }
    }

    // Handles the queued sync updates one at a time, 200 ms apart, on the main thread.
    fun processQueue() {
        val sync = queue.peek()
        sync?.let {
            Handler(Looper.getMainLooper()).postDelayed({
                when (it.syncModel) {
                    "PAGE", "PAGE_IMAGE" -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            syncPages(fragment, it)
                        }
                    }

                    "ALL_PAGE" -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            syncAllPages(fragment, it)
                        }
                    }

                    "DOCUMENT" -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            syncDocument(fragment, it)
                        }
                    }

                    "FOLDER" -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            syncFolder(fragment, it)
                        }
                    }
                    "USER_PASSWORD" -> {
                        SyncUtils.showPasscodeUpdatedDialog(fragment.requireActivity())
                    }
                }
                // The head is removed once its work has started, not when the coroutine finishes,
                // so the 200 ms gap is between starts. A syncModel with no matching branch is
                // removed without any action.
                queue.remove()
                if (!queue.isEmpty()) {
                    processQueue()
                }
            }, 200L)
        }
    }

    companion object {
        fun updateFolder(fragment: DocumentListFragment, folderId: Long) {
            val foldersList =
                fragment.folderList.filter { obj: Folder -> obj._id == folderId }
            if (foldersList.isNotEmpty()) {
                val index = fragment.folderList.indexOf(foldersList[0])
                if (index >= 0) {
                    fragment.mBinding.documentListRecyclerView.post {
                        fragment.documentListAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        fun prependFolder(fragment: DocumentListFragment, folder: Folder) {
            // Trashed or removed folders are ignored, and a new folder goes to the top of the
            // list.
            if (!folder.trashed && !folder.removed) {
                fragment.folderList.add(0, folder)
                fragment.mBinding.documentListRecyclerView.post(addFolderScrollRunnable(fragment))
            }
        }

        fun prependDocument(document: Document, fragment: DocumentListFragment) {
            if (!document.trashed && !document.removed) {
                // The list is updated at once, while the database write runs separately on IO.
                fragment.arrDocument.add(0, document)
                CoroutineScope(Dispatchers.IO).launch {
                    addDocumentToDatabase(fragment,document)
                }
                fragment.mBinding.documentListRecyclerView.post(addDocumentScrollRunnable(fragment))
            }
        }
    }
}
