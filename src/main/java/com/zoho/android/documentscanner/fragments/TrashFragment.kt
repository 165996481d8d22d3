package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.TrashListAdapter
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.FragmentTrashBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The trash of the home screen: trashed folders and documents, which can be selected and then
 * restored or deleted for good. Empty selection acts on everything in the trash. Its loading,
 * recovery, deletion and sync work is in the Trash* helpers of this package.
 */
class TrashFragment : BaseFragment() {
    lateinit var mBinding: FragmentTrashBinding

    var folderList: ArrayList<Folder> = ArrayList()
    var folder: List<Folder> = ArrayList()
    var documentList: ArrayList<Document>? = ArrayList()
    var trashListAdapter: TrashListAdapter? = null
    val documentPageMap: LongSparseArray<List<Page>> = LongSparseArray()
    val documentContactMap: LongSparseArray<Contact> = LongSparseArray()
    val pageMap: LongSparseArray<List<Page>> get() = documentPageMap
    val contactMap: LongSparseArray<Contact> get() = documentContactMap

    private var selectedDocumentList: ArrayList<Document> = ArrayList()
    private var selectedFolderList: ArrayList<Folder> = ArrayList()

    /** Set while the whole trash is being emptied; the server is then told once, at the end. */
    var trashHasTobeEmptied = false

    /** Sync models whose changes this list shows. */
    val syncModules: List<String> = listOf("DOCUMENT", "FOLDER")
    val syncListener: TrashSyncListener by lazy { TrashSyncListener(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTrashBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.deleteTrash.setOnClickListener(TrashClickListener(this, 0))
        mBinding.recoverTrash.setOnClickListener(TrashClickListener(this, 1))
        registerSyncListener(syncListener)
        loadTrashItems()
    }

    override fun onDestroyView() {
        unregisterSyncListener(syncListener)
        super.onDestroyView()
    }

    fun loadTrashItems() {
        CoroutineScope(Dispatchers.IO).launch { showTrashFoldersAndDocuments() }
    }

    fun refreshTrash() = loadTrashItems()

    fun refreshTrashList() = loadTrashItems()

    fun onThemeChanged() {
        trashListAdapter?.notifyDataSetChanged()
    }

    fun setupAdapter() {
        trashListAdapter = TrashListAdapter(
            folderList, documentList ?: ArrayList(), documentPageMap, documentContactMap,
            SetAdapterDocumentListener(this), SetAdapterFolderListener(this),
        )
        mBinding.rvTrashList.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvTrashList.adapter = trashListAdapter
        updateEmptyState()
    }

    fun updateTrashListOnMain() {
        mBinding.rvTrashList.post {
            documentList?.let { trashListAdapter?.updateLists(folderList, it) }
            updateEmptyState()
        }
    }

    /** Shows the empty message when the trash holds nothing. */
    fun updateEmptyState() {
        val isEmpty = folderList.isEmpty() && documentList.isNullOrEmpty()
        mBinding.tvNothingInTrash.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mBinding.rvTrashList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mBinding.deleteTrash.isEnabled = !isEmpty
        mBinding.recoverTrash.isEnabled = !isEmpty
    }

    /** The restore and delete buttons are shown while the trash has something to act on. */
    fun showRecoverEmptyLayout() {
        mBinding.recoverEmptyLayout.visibility = View.VISIBLE
    }

    fun hideRecoverEmptyLayout() {
        mBinding.recoverEmptyLayout.animate().alpha(1f).setDuration(200)
            .setListener(RecoverLayoutInvisibleAnimListener(mBinding.recoverEmptyLayout, this))
    }

    fun setSelectedDocumentList(list: ArrayList<Document>) {
        selectedDocumentList = list
    }

    fun setSelectedFolderList(list: ArrayList<Folder>) {
        selectedFolderList = list
    }

    fun toggleSelection(item: Any, position: Int) {
        when (item) {
            is Folder -> {
                item.isSelected = !item.isSelected
                if (item.isSelected) selectedFolderList.add(item) else selectedFolderList.remove(item)
            }
            is Document -> {
                item.isSelected = !item.isSelected
                if (item.isSelected) selectedDocumentList.add(item) else selectedDocumentList.remove(item)
            }
        }
        trashListAdapter?.notifyItemChanged(position)
    }

    /** Back first clears a selection; it is handled here only then. */
    fun handleBackPress(): Boolean {
        if (selectedDocumentList.isEmpty() && selectedFolderList.isEmpty()) return false
        selectedDocumentList.forEach { it.isSelected = false }
        selectedFolderList.forEach { it.isSelected = false }
        selectedDocumentList = ArrayList()
        selectedFolderList = ArrayList()
        trashListAdapter?.notifyDataSetChanged()
        return true
    }

    /** The selected items, or everything in the trash when nothing is selected. */
    private fun documentsToActOn(): ArrayList<Document> =
        if (selectedDocumentList.isEmpty() && selectedFolderList.isEmpty()) ArrayList(documentList ?: emptyList())
        else ArrayList(selectedDocumentList)

    private fun foldersToActOn(): ArrayList<Folder> =
        if (selectedDocumentList.isEmpty() && selectedFolderList.isEmpty()) ArrayList(folderList)
        else ArrayList(selectedFolderList)

    fun onRestoreAllClicked() {
        val documents = documentsToActOn()
        val folders = foldersToActOn()
        // The items acted on leave the selection, so the next action starts from none.
        setSelectedDocumentList(ArrayList())
        setSelectedFolderList(ArrayList())
        CoroutineScope(Dispatchers.IO).launch { recoverFolderAndDocument(documents, folders) }
    }

    /** Deleting for good is confirmed first. */
    fun onDeleteAllClicked() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.delete_permanently_confirmation)
            .setPositiveButton(R.string.delete) { dialog, _ -> onDeleteFolderConfirmed(dialog) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .show()
    }

    fun onDeleteFolderConfirmed(dialog: android.content.DialogInterface) {
        dialog.dismiss()
        val documents = documentsToActOn()
        val folders = foldersToActOn()
        trashHasTobeEmptied = selectedDocumentList.isEmpty() && selectedFolderList.isEmpty()
        setSelectedDocumentList(ArrayList())
        setSelectedFolderList(ArrayList())
        CoroutineScope(Dispatchers.IO).launch {
            deleteFolderAndDocuments(documents, folders)
            trashHasTobeEmptied = false
        }
    }

    /** Removes the page rows and files of a document deleted for good. */
    fun deleteDocumentPages(document: Document) {
        pageHelper.getUnsyncedPages(document._id)?.filterNotNull()?.forEach { page ->
            page.unique_name?.let { pageHelper.deletePage(it) }
        }
    }
}
