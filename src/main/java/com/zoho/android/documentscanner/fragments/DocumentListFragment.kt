package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.FolderContentActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.adapters.FolderDocumentListAdapter
import com.zoho.android.documentscanner.adapters.SidebarTagsAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.databinding.DocumentListLayoutBinding
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.services.utils.NewFileTypeAndQualityBottomSheet
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ZipFileUtils
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.widgets.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The document list of the earlier home screen: folders first, then documents, as a list or a
 * grid. Its loading, filtering, sync and selection work is in the DocumentListFragment* helpers
 * of this package; this class holds the state they share.
 */
class DocumentListFragment : BaseFragment() {
    lateinit var mBinding: DocumentListLayoutBinding

    /** Documents shown after the current filters, and every active document for search. */
    var arrDocument: ArrayList<Document> = ArrayList()
    lateinit var arrSearchDocuments: ArrayList<Document>
    val tagHelper: TagHelper @JvmName("tagHelperProperty") get() = getTagHelper()
    val isSearchDocumentsInitialized: Boolean
        get() = ::arrSearchDocuments.isInitialized
    var mutableListDocuments: List<Document> = ArrayList()

    /** Folders shown above the documents; arrfolder is the list loaded from the database. */
    var folderList: ArrayList<Folder> = ArrayList()
    var arrfolder: ArrayList<Folder> = ArrayList()

    /** Pages and tags of each shown document, keyed by document id. */
    var documentPageMap: LongSparseArray<List<Page>> = LongSparseArray()
    var documentTagMap: LongSparseArray<List<Tag>> = LongSparseArray()

    var documentListAdapter: FolderDocumentListAdapter? = null
    var sidebarTagsAdapter: SidebarTagsAdapter? = null
    var folderId: Long = 0L
    var isGrid: Boolean = false
    var clickedPosition: Int = -1
    var selectedFolderPosition: Int = -1
    var isClickedOnFolder: Boolean = false
    var isFolderOrDocOpened: Boolean = false
    var isItemClicked: Boolean = false
    var isFromShortcut: Boolean = false
    var isToSearchFromShortcut: Boolean = false
    var isFilteringByTags: Boolean = false
    var selectedTagsForFiltering: ArrayList<Tag> = ArrayList()
    lateinit var documentToBeEdited: Document
    lateinit var folderToBeEdited: Folder
    var clickedImageView: View? = null
    private var itemview: View? = null
    var ellipsizeTextView: View? = null

    /** Actions waiting for the app lock to be passed, replayed once the list lays out again. */
    var isActionClicked: Boolean = false
    var isRenameClicked: Boolean = false
    var isExportAsZipSelected: Boolean = false
    var isMultipleDocShareSelected: Boolean = false
    var isViewingReminders: Boolean = false

    /** Selection kept while the action mode is shown. */
    var mActionMode: ActionMode? = null
    var selectedFoldersForZip: ArrayList<Long> = ArrayList()
    var selectedDocumentsForZip: ArrayList<Long> = ArrayList()
    var zipShareBottomSheet: ZipShareBottomSheet? = null

    /** Sync models whose changes this list shows. */
    val syncModules: List<String> = listOf("DOCUMENT", "FOLDER", "PAGE", "PAGE_IMAGE", "ALL_PAGE", "USER_PASSWORD")

    val fileShareSheet: FileQualityShareSheet by lazy { FileQualityShareSheet() }
    val zipUtils: ZipFileUtils by lazy { DocumentListLazyFactory(this, 0)() as ZipFileUtils }
    val progressDialog: ProgressDialog by lazy { DocumentListLazyFactory(this, 1)() as ProgressDialog }
    val appPref: AppPreferences by lazy { DocumentListLazyFactory(this, 2)() as AppPreferences }
    val storageUtils: StorageUtils by lazy { DocumentListLazyFactory(this, 3)() as StorageUtils }
    val settingsViewModel: SettingsViewModel by activityViewModels()
    val mainCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val listLoadDispatcher = Dispatchers.IO.limitedParallelism(1)

    val gridSpanCount: Int
        get() = if (resources.configuration.smallestScreenWidthDp >= 600) 4 else 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DocumentListLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderId = arguments?.getLong("folderId", 0L) ?: 0L
        isFromShortcut = arguments?.getBoolean("isFromShortcut", false) ?: false
        isGrid = appPref.getGridPreference()
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        // A refresh asked for while this screen was away is done when it shows again.
        if (refreshRequested) {
            refreshRequested = false
            refreshList()
        }
    }

    override fun onDestroy() {
        mainCoroutineScope.cancel()
        super.onDestroy()
    }

    /** Reloads folders and documents off the main thread, one load at a time; the helper updates the views. */
    fun refreshList() {
        mainCoroutineScope.launch(listLoadDispatcher) { loadAllFoldersAndDocuments() }
    }

    fun setupAdapter() {
        mBinding.documentListRecyclerView.layoutManager =
            if (isGrid) GridLayoutManager(mActivity, gridSpanCount) else LinearLayoutManager(mActivity)
        documentListAdapter = FolderDocumentListAdapter(
            mActivity!!, mBinding.noResultLayout, folderList, arrDocument, arrSearchDocuments,
            documentPageMap, documentTagMap, isGrid, folderId,
            DocumentItemListener(this), FolderItemListener(this), null,
        )
        mBinding.documentListRecyclerView.adapter = documentListAdapter
        checkAndResetNoDocumentsLayout(false)
    }

    fun showAllFoldersAndDocuments() {
        isFilteringByTags = false
        selectedTagsForFiltering.clear()
        refreshList()
    }

    /** Shows the empty message when there is neither a folder nor a document to list. */
    fun checkAndResetNoDocumentsLayout(isSearching: Boolean) {
        val isEmpty = folderList.isEmpty() && arrDocument.isEmpty()
        mBinding.noResultLayout.visibility = if (isEmpty && !isSearching) View.VISIBLE else View.GONE
        mBinding.documentListRecyclerView.visibility = if (isEmpty && !isSearching) View.GONE else View.VISIBLE
    }

    fun isAppLockEnabled(): Boolean = AppLockPreferences.getInstance(mActivity!!).isAppLock

    fun startAppLockActivity() {
        setDisableTempAppLockStatusForNow(true)
        startActivityForResult(android.content.Intent(mActivity, AppLockActivity::class.java), APP_LOCK_REQUEST_CODE)
    }

    fun getItemview(): View? = itemview

    fun setItemview(view: View?) {
        itemview = view
    }

    fun dismissZipShareSheet() {
        zipShareBottomSheet?.dismiss()
    }

    fun markMultipleDocShareSelected() {
        isMultipleDocShareSelected = true
    }

    fun markExportAsZipSelected() {
        isExportAsZipSelected = true
    }

    /** Opens the clicked document in the editor; table documents open with their text. */
    fun openDocumentEditor(isFromCamera: Boolean, isTextExtracted: Boolean) {
        val intent = Intent(mActivity, NewDocumentEditActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("FolderID", folderId)
        intent.putExtra("isCalledFromFolder", folderId != 0L)
        intent.putExtra("isInFolder", folderId != 0L)
        intent.putExtra("isFolderOrDocLocked", documentToBeEdited.locked)
        intent.putExtra("DocumentID", documentToBeEdited._id)
        intent.putExtra("isFromCamera", isFromCamera)
        intent.putExtra("isTextExtracted", isTextExtracted)
        intent.putExtra("isFromDocumentMerge", false)
        startActivity(intent)
    }

    /** Opens the clicked folder's own list. */
    fun openFolderContent() {
        val intent = Intent(mActivity, FolderContentActivity::class.java)
        intent.putExtra("is_folder_to_be_opened", true)
        intent.putExtra("FolderID", folderToBeEdited._id)
        intent.putExtra("isFolderAloneLocked", folderToBeEdited.locked)
        intent.putExtra("FolderName", folderToBeEdited.folderName)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.still)
    }

    /** Reads the tags of the listed documents into documentTagMap, off the main thread. */
    fun loadTagWithDocId() {
        mainCoroutineScope.launch(Dispatchers.IO) { getTagWithDocId1(ArrayList()) }
    }

    /** Reads the pages of the listed documents; the helper then sets up or updates the adapter. */
    fun loadPageWithDocId() {
        mainCoroutineScope.launch(Dispatchers.IO) { getPageWithDocId(ArrayList()) }
    }

    /** Asks for the file type and quality of the zip, then creates it from the selection. */
    fun showTypeAndQualitySelection(selectedFolders: ArrayList<Long>, selectedDocuments: ArrayList<Long>) {
        isExportAsZipSelected = false
        val sheet = NewFileTypeAndQualityBottomSheet()
        sheet.setListener(TypeAndQualitySelectionListener(this, selectedFolders, selectedDocuments))
        sheet.show(mActivity!!.supportFragmentManager, "NewFileTypeAndQualityBottomSheet")
    }

    /** Opens the share sheet for the selected documents and ends the selection. */
    fun showMultipleShareDocumentShareSheet() {
        isMultipleDocShareSelected = false
        val selectedDocuments = arrDocument.filter { it.isSelected }
        val ids = selectedDocuments.map { it._id }.toLongArray()
        mainCoroutineScope.launch {
            fileShareSheet.computeDocumentSizes(selectedDocuments)
            val bundle = Bundle()
            // True when every selected document is a table.
            bundle.putBoolean("only_table", selectedDocuments.all { it.documentType == "table" })
            bundle.putLongArray("IMAGE_LIST", ids)
            bundle.putBoolean("isSelectedMultipleDocuments", true)
            fileShareSheet.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .add(fileShareSheet, "MultipleDocumentShareSheet")
                .commitAllowingStateLoss()
            resetSelection()
            mActionMode?.finish()
        }
    }

    suspend fun shareSelectedDocuments() = showMultipleShareDocumentShareSheet()

    /** Tells the user that none of the selected documents is left to share. */
    fun showEmptyDocumentsMessage() {
        android.widget.Toast.makeText(requireContext(), R.string.no_documents_selected, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Tells the user why a rename was refused and restores the row's old name. */
    fun showErrorDialog(message: String, position: Int) {
        androidx.appcompat.app.AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
        documentListAdapter?.notifyItemChanged(position)
    }

    /** Redraws the clicked row after its lock changed. */
    fun refreshClickedItem(enableLock: Boolean, isFolder: Boolean) {
        if (clickedPosition < 0) return
        val position = if (isFolder) clickedPosition else folderList.size + clickedPosition
        documentListAdapter?.notifyItemChanged(position)
    }

    /** The grid spacing follows the span count, which changes with the screen width. */
    fun updateItemSpacing() {
        if (isGrid) {
            (mBinding.documentListRecyclerView.layoutManager as? GridLayoutManager)?.spanCount = gridSpanCount
        }
        documentListAdapter?.notifyDataSetChanged()
    }

    /** Shows the list again in the layout the preferences hold. */
    fun showGridLayout() {
        isGrid = appPref.getGridPreference()
        setupAdapter()
    }

    fun toggleItemSelection(item: Any, position: Int) {
        when (item) {
            is Folder -> item.isSelected = !item.isSelected
            is Document -> item.isSelected = !item.isSelected
        }
        clickedPosition = position
    }

    /** Redraws the changed row and ends the action mode once nothing is selected. */
    fun onItemSelectionChanged(adapterPosition: Int) {
        documentListAdapter?.notifyItemChanged(adapterPosition)
        val count = folderList.count { it.isSelected } + arrDocument.count { it.isSelected }
        if (count == 0) {
            mActionMode?.finish()
        } else {
            mActionMode?.title = count.toString()
        }
    }

    fun resetSelection() {
        folderList.forEach { it.isSelected = false }
        arrDocument.forEach { it.isSelected = false }
        selectedFoldersForZip.clear()
        selectedDocumentsForZip.clear()
        documentListAdapter?.notifyDataSetChanged()
    }

    fun collectSelectedFolderIds(): ArrayList<Long> = ArrayList(folderList.filter { it.isSelected }.map { it._id })

    fun collectSelectedDocumentsToMove(): ArrayList<Long> = ArrayList(arrDocument.filter { it.isSelected }.map { it._id })

    fun dismissProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    fun showProgressDialog() {
        if (!progressDialog.isShowing) progressDialog.show()
    }

    /** Opens the search of this list; from a shortcut the search keeps its own flag. */
    fun startSearch(fromShortcut: Boolean) {
        isToSearchFromShortcut = fromShortcut
        checkAndResetNoDocumentsLayout(true)
    }

    companion object {
        private const val APP_LOCK_REQUEST_CODE = 1001

        @JvmStatic
        fun getSidebarTagsAdapter(fragment: DocumentListFragment) = fragment.sidebarTagsAdapter

        /** Set when the camera should open as the list first shows; cleared once it did. */
        @JvmField
        var NEED_TO_LAUNCH_CAMERA_VIEW = false

        private var refreshRequested = false

        @JvmStatic
        val needToLaunchCameraView: Boolean
            get() = NEED_TO_LAUNCH_CAMERA_VIEW

        @JvmStatic
        fun clearNeedToLaunchCameraView() {
            NEED_TO_LAUNCH_CAMERA_VIEW = false
        }

        /** Asks the list to reload the next time it is shown. */
        @JvmStatic
        fun requestRefresh() {
            refreshRequested = true
        }
    }
}
