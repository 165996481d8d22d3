/*
 * Shows the user's folders and scanned documents, or their business-card contacts, on one screen
 * that switches between two segments through a bottom navigation bar. LiveData from
 * NewDocumentListViewModel flows into updateAdapter, which nests, sorts and filters the rows
 * before submitting them to NewDocumentListAdapter; contact lists go straight to
 * ContactListAdapter. Selection is held in the isSelected flags of the adapters' own items, and
 * the host activity's toolbar reads it through prepareDocumentMenu, prepareContactMenu and
 * onContextMenuItemClicked. Actions on locked items first open AppLockActivity, record the pending
 * action in a flag, and resume it in onActivityResult. Deletion moves items to trash with a sync
 * record for signed-in users, and deletes rows and files permanently for guests.
 */
package com.zoho.android.documentscanner.documentList

import androidx.core.content.ContextCompat
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BusinessCardDetailsActivity
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.ChooseFolderActivity
import com.zoho.android.documentscanner.activities.FolderContentActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.merge.DocumentMerger
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.FragmentNewDocumentListBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.NewFileTypeAndQualityBottomSheet
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.FilterBottomSheet
import com.zoho.android.documentscanner.utils.ShortcutUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZipFileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Implements the adapter's click and rename callbacks, the camera button's click listener and the
 * filter sheet's callback, so all of these events arrive in this one object and share its
 * selection and lock state.
 */
class NewDocumentListFragment : BaseFragment(), DocumentFolderClickListener, DocumentFolderRenameListener,
    View.OnClickListener, FilterBottomSheet.FilterBottomSheetListener {

    /**
     * Built directly through the factory's create call in onCreateView rather than through a
     * ViewModelProvider, so every new view gets a new instance fed with the database's DAOs.
     */
    private lateinit var newDocumentListViewModel: NewDocumentListViewModel
    /**
     * The isInitialized check in onViewCreated keeps an existing instance when the view is
     * recreated, and onThemeChanged replaces it outright, so holding a reference to it elsewhere
     * can go stale.
     */
    lateinit var newDocumentListAdapter: NewDocumentListAdapter
    /**
     * Assigned in onViewCreated; the sync listener checks isInitialized before using it, so a sync
     * update can never touch an unassigned adapter.
     */
    lateinit var contactListAdapter: ContactListAdapter
    private lateinit var binding: FragmentNewDocumentListBinding
    /**
     * 0 means the home screen; any other value is the folder whose direct children are listed.
     * Read from the FolderID argument in onCreateView.
     */
    private var folderId = 0L
    /**
     * Derived from folderId in onCreateView and passed to the camera and the editor, so they know
     * the caller is a folder screen.
     */
    private var isInFolder = false
    /**
     * Target of openFolder. Set on every folder tap before either opening or going through the
     * lock screen, so onActivityResult opens the same folder afterwards. Reading it before any tap
     * throws, as it is lateinit.
     */
    private lateinit var clickedFolder: Folder
    /**
     * Target of openDocument and openBusinessCardDetails, set by taps on both documents and
     * contacts.
     */
    private lateinit var clickedDocument: Document
    /**
     * Pending-action flags: each records what the lock screen was opened for. onActivityResult
     * handles only the first set one, in the order folder, document, rename, delete, zip export,
     * share, and clears it.
     */
    private var isFolderClickedWhileLock = false
    private var isDocumentClickedWhileLock = false
    private var isRenameClickedWhileLock = false
    /**
     * When this is set at unlock time, onActivityResult resumes the zip export with the ids stored
     * in selectedFoldersForZip and selectedDocumentsForZip.
     */
    var isExportAsZipSelected = false
    private var isDeleteClickedWhileLock = false
    private var isShareClickedWhileLock = false

    /**
     * Together with sortType, this picks the ordering in updateAdapter; 0 means descending for
     * date sorts and ascending for names. It is loaded from AppPreferences in onViewCreated and
     * replaced by applySortAndLayout.
     */
    private var sortOrder = 0

    var zipShareBottomSheet: ZipShareBottomSheet? = null

    /**
     * true gives a three-column GridLayoutManager, false a single-column LinearLayoutManager; the
     * adapter is told the same value through setGrid.
     */
    private var isGrid = true
    /**
     * In updateAdapter, 0 uses the two comparator classes, 1 the modified date, 2 the
     * case-insensitive name; any other value falls back to modified date, newest first.
     */
    private var sortType = 1

    /**
     * Filled by the zip export action before the storage permission check, so the chosen ids
     * survive a round trip through the lock screen.
     */
    var selectedFoldersForZip = ArrayList<Long>()
    var selectedDocumentsForZip = ArrayList<Long>()

    // Document or contact is shown
    private var isDocumentSegmentSelected = true

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached.
     */
    private val appPref: AppPreferences by lazy {
        AppPreferences(requireContext())
    }
    /**
     * Renames the JVM getter of this lazy property so that it does not clash with the
     * getZipUtils() function declared below.
     */
    @get:JvmName("zipUtilsProp")
    private val zipUtils: ZipFileUtils by lazy {
        ZipFileUtils(requireActivity())
    }

    /**
     * Registered in onResume and unregistered in onDestroyView. Updates are applied only while the
     * fragment is added and the contact adapter exists.
     */
    private val syncListener = object : SyncUpdateListenerImpl() {
        override fun onUpdate(documentId: Long, imagePath: String?) {
            if (isAdded && this@NewDocumentListFragment::contactListAdapter.isInitialized) {
                updateContactProfileImage(documentId, imagePath)
            }
        }

        // A null path means the update did not carry an image, so the contact is reloaded from
        // contactHelper on IO and the adapter is updated on the main thread.
        private fun updateContactProfileImage(documentId: Long, imagePath: String?) {
            if (imagePath == null) {
                CoroutineScope(Dispatchers.IO).launch {
                    loadContactProfileImage(documentId)
                }
                return
            }
            contactListAdapter.updateProfileImage(documentId, imagePath)
        }
    }

    /**
     * One sheet instance is created on first access and handed out by getFileQualityShareSheet.
     */
    private val fileShareSheet: FileQualityShareSheet by lazy {
        FileQualityShareSheet()
    }
    fun getFileQualityShareSheet(): FileQualityShareSheet = fileShareSheet

    /**
     * Runs from the delete confirmation dialog. It removes the selected rows from the adapter at
     * once, so the UI does not wait for the database, and then trashes or deletes the same items.
     * Guests lose items permanently on IO. Signed-in users get trashFolder or trashDocument plus a
     * sync record for each item.
     */
    private fun deleteSelectedItems(alertDialogInterface: DialogInterface) {
        putLowRatingScore()
        alertDialogInterface.cancel()
        if (isDocumentSegmentSelected) {
            val selectedFolderDocumentItems = newDocumentListAdapter.currentList.filter {
                isItemSelected(it)
            }
            if (selectedFolderDocumentItems.isNotEmpty()) {
                val selectedFolderItems = selectedFolderDocumentItems.filterIsInstance<FolderDocument.FolderItem>()
                val selectedDocumentItems = selectedFolderDocumentItems.filterIsInstance<FolderDocument.DocumentItem>()
                // removeAll matches by equality, so the very item objects filtered from
                // currentList are taken out and the rest keep their order.
                val newCurrList =
                    newDocumentListAdapter.currentList.toMutableList().apply { removeAll(selectedFolderDocumentItems) }
                // resetDocumentSelection runs in the commit callback, after the diff is applied,
                // so the selection is cleared and the menu recounts against the trimmed list.
                newDocumentListAdapter.submitList(newCurrList) {
                    resetDocumentSelection()
                }
                if (selectedFolderItems.isNotEmpty()) {
                    // Home-screen shortcuts of deleted folders are updated for guests and
                    // signed-in users alike, before any database work starts.
                    val selectFolderList = selectedFolderItems.map { it.folder }.toMutableList()
                    ShortcutUtils.updateFolderShortcuts(mActivity!!, selectFolderList, false)
                }
                if (getAppPreferences().isGuestUser()) {
                    permanentlyDeleteSelectedFolderAndDocuments(selectedFolderItems, selectedDocumentItems)
                } else {
                    // Trash selected folders and documents
                    for (i in selectedFolderItems) {
                        // Each trashed folder and document gets the same sync record code, so a
                        // folder and two documents produce three records.
                        newDocumentListViewModel.trashFolder(i.folder._id)
                        createSyncRecord("FOLDER", i.folder._id, 1002)
                    }
                    for (i in selectedDocumentItems) {
                        newDocumentListViewModel.trashDocument(i.document._id)
                        createSyncRecord("DOCUMENT", i.document._id, 1002)
                    }
                }
            }
        } else {
            // The contact branch treats every selected contact as a document to trash or delete;
            // contacts have no folders.
            val selectedContactItems = contactListAdapter.currentList.filter {
                it.document.isSelected
            }
            if (selectedContactItems.isNotEmpty()) {
                val newCurrList = contactListAdapter.currentList.filter { !it.document.isSelected }
                contactListAdapter.submitList(newCurrList) {
                    resetContactSelection()
                }
                if (getAppPreferences().isGuestUser()) {
                    deleteSelectedContacts(selectedContactItems)
                } else {
                    for (i in selectedContactItems) {
                        newDocumentListViewModel.trashDocument(i.document._id)
                        createSyncRecord("DOCUMENT", i.document._id, 1002)
                    }
                }
            }
        }
    }

    /**
     * Runs on a fresh IO scope that is not tied to the fragment, so the deletion continues even if
     * the view is destroyed.
     */
    private fun deleteSelectedContacts(selectedContactItems: List<ContactListItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            selectedContactItems.forEach { deleteDocumentPermanently(it.document) }
        }
    }

    /**
     * Folders go first, and each folder removes its own subfolders and documents recursively.
     * Selected documents are deleted afterwards.
     */
    private fun permanentlyDeleteSelectedFolderAndDocuments(
        selectedFolderItems: List<FolderDocument.FolderItem>,
        selectedDocumentItems: List<FolderDocument.DocumentItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            selectedFolderItems.forEach { deleteFolderPermanently(it.folder) }
            selectedDocumentItems.forEach { deleteDocumentPermanently(it.document) }
        }
    }

    /**
     * Clears flags, shows the camera button and bottom bar again, and tells the host activity that
     * the selection count is now zero.
     */
    private fun resetDocumentSelection() {
        clearDocumentSelection()
        setFabAndBottomNavigationVisible(true)
        notifySelectionChanged()
    }

    private fun resetContactSelection() {
        clearContactSelection()
        setFabAndBottomNavigationVisible(true)
        notifySelectionChanged()
    }

    /**
     * Called from an IO coroutine; the contact lookup stays there, and only the adapter update
     * switches to the main thread. A missing contact passes a null path.
     */
    private suspend fun loadContactProfileImage(documentId: Long) {
        val contact = contactHelper.getContact(documentId)
        withContext(Dispatchers.Main) {
            contactListAdapter.updateProfileImage(documentId, contact?.profileImagePath)
        }
    }

    /**
     * combinedListData emits folders, documents and pages together, so no other source is read.
     */
    private fun onDocumentAndFolderListsChanged(t: Triple<List<Folder>?, List<Document>?, List<Page>?>) {
        val docFolderList = t.first
        val documentList = t.second
        val pageList = t.third
        updateAdapter(docFolderList, documentList, pageList, false)
    }

    /**
     * Search results carry no pages, so the latest allPages value is used; pages can be missing
     * from search rows until allPages has emitted.
     */
    private fun onFolderAndDocumentListsChanged(pair: Pair<List<Folder>?, List<Document>?>) {
        val (docFolderList, documentList) = pair
        updateAdapter(docFolderList, documentList, newDocumentListViewModel.allPages.value, false)
    }

    /**
     * An empty or null list still submits an empty list, so stale contacts never stay visible
     * behind the "no contact" text.
     */
    private fun onContactListChanged(contactList: List<ContactListItem>?) {
        if (!contactList.isNullOrEmpty()) {
            binding.noContactTV.visibility = View.GONE
            contactListAdapter.submitList(contactList)
        } else {
            binding.noContactTV.visibility = View.VISIBLE
            contactListAdapter.submitList(listOf())
        }
    }

    /**
     * The contacts item only switches when documents were showing, and the switch animates because
     * previouslySelected is then true. The documents item goes through selectDocumentSegment,
     * which returns early if documents are already shown.
     */
    private fun onBottomNavItemSelected(it: MenuItem) {
        when (it.itemId) {
            R.id.contactFragment -> {
                val event = ZAEvents.DOCUMENT_TYPE_SELECTION.TYPE_CONTACTS
                Analytics.trackEvent(event)
                val previouslySelected = isDocumentSegmentSelected
                if (previouslySelected) {
                    isDocumentSegmentSelected = false
                    selectBottomNavigationItem(false)
                    switchSegmentView(true, previouslySelected)
                }
            }

            R.id.docsFragment -> {
                val event = ZAEvents.DOCUMENT_TYPE_SELECTION.TYPE_DOCUMENTS
                Analytics.trackEvent(event)
                selectDocumentSegment(true)
            }

            else -> {}
        }
    }

    /**
     * Called after a submit has committed; for example, a list that grew from 7 to 8 items passes
     * forceRefresh true and jumps to the first row, where new items are placed.
     */
    fun scrollToTopIfNeeded(forceRefresh: Boolean, isSortTypeChanged: Boolean) {
        if (forceRefresh || isSortTypeChanged) {
            binding.documentListRV.scrollToPosition(0)
        }
    }

    /**
     * The item is taken from currentList by position, not from the passed item. A long press only
     * selects; it never deselects.
     */
    override fun onItemLongClick(folderDocument: FolderDocument, position: Int) {
        when (val item = newDocumentListAdapter.currentList[position]) {
            is FolderDocument.DocumentItem -> item.document.isSelected = true
            is FolderDocument.FolderItem -> item.folder.isSelected = true
        }
        newDocumentListAdapter.notifyItemChanged(position)
        updateSelectionMode()
    }

    /**
     * An exhaustive when over the sealed FolderDocument types, so a new subtype fails to compile
     * here until it is handled.
     */
    private fun isItemSelected(item: FolderDocument): Boolean {
        return when (item) {
            is FolderDocument.FolderItem -> item.folder.isSelected
            is FolderDocument.DocumentItem -> item.document.isSelected
        }
    }

    /**
     * Reads the stored locked flag, not uILocked, so the lock menu reflects the saved state even
     * when no passcode is set.
     */
    private fun isItemLocked(item: FolderDocument): Boolean {
        return when (item) {
            is FolderDocument.FolderItem -> item.folder.locked
            is FolderDocument.DocumentItem -> item.document.locked
        }
    }

    /**
     * Both item kinds sort on modifiedDate; a null date is compared with the null handling
     * described at the sort.
     */
    private fun FolderDocument.sortKeyDate(): Date? {
        return when (this) {
            is FolderDocument.FolderItem -> folder.modifiedDate
            is FolderDocument.DocumentItem -> document.modifiedDate
        }
    }

    /**
     * A null name becomes an empty string, which sorts first in A to Z order.
     */
    private fun FolderDocument.sortKeyName(): String {
        return when (this) {
            is FolderDocument.FolderItem -> folder.folderName.orEmpty()
            is FolderDocument.DocumentItem -> document.documentName.orEmpty()
        }
    }

    private suspend fun exportContacts(exportAsVCard: Boolean, contacts: List<BusinessCardDetails>) {
    }

    /**
     * Once anything is selected, a tap toggles that item's selection instead of opening it.
     * Otherwise a UI-locked item goes through the lock screen with its pending flag set, and an
     * unlocked one opens directly. Business-card documents open the card details screen, and all
     * other documents open the editor.
     */
    override fun onFolderDocumentClick(folderDocument: FolderDocument, position: Int) {
        val docListContainsSelectedDocOrFolder =
            newDocumentListAdapter.currentList.any { isItemSelected(it) }
        when (val item = newDocumentListAdapter.currentList[position]) {
            is FolderDocument.FolderItem -> {
                if (docListContainsSelectedDocOrFolder) {
                    item.folder.isSelected = !item.folder.isSelected
                    newDocumentListAdapter.notifyItemChanged(position)
                    updateSelectionMode()
                } else if (item.folder.uILocked) {
                    isFolderClickedWhileLock = true
                    clickedFolder = item.folder
                    openAppLockToUnlock()
                } else {
                    clickedFolder = item.folder
                    openFolder()
                }
            }

            is FolderDocument.DocumentItem -> {
                if (docListContainsSelectedDocOrFolder) {
                    item.document.isSelected = !item.document.isSelected
                    newDocumentListAdapter.notifyItemChanged(position)
                    updateSelectionMode()
                } else if (item.document.uILocked) {
                    isDocumentClickedWhileLock = true
                    clickedDocument = item.document
                    openAppLockToUnlock()
                } else {
                    clickedDocument = item.document
                    if (item.document.documentType == PageType.BusinessCard().dbValue) {
                        openBusinessCardDetails()
                    } else {
                        openDocument()
                    }
                }
            }
        }
    }

    /**
     * Only selected contacts that carry businessCardDetails are exported; if none do, a toast is
     * shown and nothing is launched. The flag tells exportContacts which format to write.
     */
    fun exportSelectedContacts(exportAsVCard: Boolean) {
        val selectedContactsWithProperties = contactListAdapter.currentList.filter { it.document.isSelected }
        val contacts = selectedContactsWithProperties.mapNotNull { it.businessCardDetails }
        if (contacts.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.no_contacts_selected), Toast.LENGTH_SHORT).show()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            exportContacts(exportAsVCard, contacts)
        }
    }

    fun getAppPreferences(): AppPreferences {
        return appPref
    }

    /**
     * Only rows whose flag actually changes are notified, so clearing one selection out of many
     * rebinds one row.
     */
    fun clearDocumentSelection() {
        for ((index, folderDocument) in newDocumentListAdapter.currentList.withIndex()) {
            when (folderDocument) {
                is FolderDocument.FolderItem -> if (folderDocument.folder.isSelected) {
                    folderDocument.folder.isSelected = false
                    newDocumentListAdapter.notifyItemChanged(index)
                }

                is FolderDocument.DocumentItem -> if (folderDocument.document.isSelected) {
                    folderDocument.document.isSelected = false
                    newDocumentListAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Counts in whichever segment is showing; for example, two selected contacts while the
     * documents segment has five selected return 2 only when contacts are shown.
     */
    fun getSelectedItemCount(): Int {
        if (!isDocumentSegmentSelected) {
            var selectedCount = 0
            contactListAdapter.currentList.forEach { item ->
                if (item.document.isSelected) {
                    selectedCount++
                }
            }
            return selectedCount
        }

        var selectedCount = 0
        newDocumentListAdapter.currentList.forEach { item ->
            if (isItemSelected(item)) {
                selectedCount++
            }
        }
        return selectedCount
    }

    fun getSortTypePosition(): Int {
        return newDocumentListViewModel.sortTypePosition
    }

    /**
     * Folders are skipped, so the move and share actions only ever receive document ids.
     */
    fun getSelectedDocumentIds(): ArrayList<Long> {
        val selectedDocumentIds = ArrayList<Long>()
        val selectedDocuments = newDocumentListAdapter.currentList.filter { isItemSelected(it) }
        selectedDocuments.forEach {
            if (it is FolderDocument.DocumentItem) {
                selectedDocumentIds.add(it.document._id)
            }
        }
        return selectedDocumentIds
    }

    fun getZipUtils(): ZipFileUtils {
        return zipUtils
    }

    /**
     * Notifies only changed rows, as clearDocumentSelection does.
     */
    fun clearContactSelection() {
        contactListAdapter.currentList.forEachIndexed { index, item ->
            if (item.document.isSelected) {
                item.document.isSelected = false
                contactListAdapter.notifyItemChanged(index)
            }
        }
    }

    fun hasSelectedDocuments(): Boolean {
        return newDocumentListAdapter.currentList.any { isItemSelected(it) }
    }

    fun hasSelectedContacts(): Boolean {
        return contactListAdapter.currentList.any { it.document.isSelected }
    }

    /**
     * Answers for the visible segment only; the other segment's selection is cleared by
     * switchSegmentView during a switch.
     */
    fun hasSelectedItems(): Boolean {
        return if (!isDocumentSegmentSelected) {
            hasSelectedContacts()
        } else {
            hasSelectedDocuments()
        }
    }

    fun isContactSegmentSelected(): Boolean {
        return !isDocumentSegmentSelected
    }

    // Locked items ask for the passcode whenever one is set, as the tag lists do.
    fun isAppLockActive(): Boolean {
        return AppLockPreferences.getInstance(requireContext()).isPassCodeLock
    }

    /**
     * The camera is told which segment is active and, inside a folder, the folder id. FolderID is
     * omitted on the home screen.
     */
    fun openCamera() {
        val intent = Intent(mActivity, CameraViewActivity::class.java)
        intent.putExtra("isNewDocumentSavingProgress", true)
        intent.putExtra("isDocumentSegmentSelected", isDocumentSegmentSelected)
        intent.putExtra("isCalledFromFolder", isInFolder)
        if (isInFolder) {
            intent.putExtra("FolderID", folderId)
        }
        startActivity(intent)
    }

    /**
     * Cast with as?, so a host activity that does not implement DocumentListSelectionListener is
     * silently not notified.
     */
    fun notifySegmentSelected() {
        val listener = activity as? DocumentListSelectionListener
        listener?.onSegmentSelected(isDocumentSegmentSelected)
    }

    /**
     * Both the count and the boolean come from the visible segment at the time of the call.
     */
    fun notifySelectionChanged() {
        val listener = activity as? DocumentListSelectionListener
        if (listener != null) {
            val hasSelection = hasSelectedItems()
            listener.onSelectionCountChanged(getSelectedItemCount(), hasSelection)
        }
    }

    /**
     * getOrNull guards against a stale position after the list changed. Tap handling mirrors
     * onFolderDocumentClick: toggle when in selection mode, lock screen for UI-locked contacts,
     * otherwise the card details screen.
     */
    fun onContactClicked(position: Int) {
        val contactListItem = contactListAdapter.currentList.getOrNull(position) ?: return
        if (hasSelectedContacts()) {
            contactListItem.document.isSelected = !contactListItem.document.isSelected
            contactListAdapter.notifyItemChanged(position)
            updateSelectionMode()
        } else if (contactListItem.document.uILocked) {
            isDocumentClickedWhileLock = true
            clickedDocument = contactListItem.document
            openAppLockToUnlock()
        } else {
            clickedDocument = contactListItem.document
            openBusinessCardDetails()
        }
    }

    /**
     * Unlike onItemLongClick, an already selected contact is left as it is, and no rebind or menu
     * update happens.
     */
    fun onContactLongClicked(position: Int) {
        val contactListItem = contactListAdapter.currentList.getOrNull(position) ?: return
        if (!contactListItem.document.isSelected) {
            contactListItem.document.isSelected = true
            contactListAdapter.notifyItemChanged(position)
            updateSelectionMode()
        }
    }

    /**
     * Returns true when the item was handled for the visible segment and false otherwise, so the
     * caller can fall back to its own handling.
     */
    fun onContextMenuItemClicked(itemId: Int, item: MenuItem): Boolean {
        if (!isDocumentSegmentSelected) {
            if (itemId == R.id.selectAll) {
                // The title was set by prepareContactMenu to SELECT_ALL or DESELECT_ALL, so
                // comparing the title decides the direction of the toggle.
                if (item.title == getString(R.string.SELECT_ALL)) {
                    contactListAdapter.currentList.forEachIndexed { index, contactListItem ->
                        contactListItem.document.isSelected = true
                        contactListAdapter.notifyItemChanged(index)
                    }
                } else {
                    clearContactSelection()
                    setFabAndBottomNavigationVisible(true)
                }
                notifySelectionChanged()
                return true
            } else {
                when (itemId) {
                    R.id.toolBarDocOrFolderDelete -> {
                        // Any single selected contact that is UI-locked sends the whole delete
                        // through the lock screen; the dialog opens only after a successful
                        // unlock.
                        val isAlteastOneLocked =
                            contactListAdapter.currentList.any { it.document.isSelected && it.document.uILocked }
                        if (isAlteastOneLocked) {
                            isDeleteClickedWhileLock = true
                            openAppLockToUnlock()
                        } else showDeleteConfirmationDialog()
                        return true
                    }

                    R.id.toolBarDocExport -> {
                        exportSelectedContacts(true)
                        return true
                    }

                    R.id.toolBarContactExport -> {
                        exportSelectedContacts(false)
                        return true
                    }
                }
            }
        } else {
            when (itemId) {
                R.id.toolBarDocOrFolderDelete -> {
                    val event = ZAEvents.DOCUMENTS_EDIT.DELETE_ACTION
                    Analytics.trackEvent(event)
                    // Lock is checked with uILocked, so a locked item asks for the passcode only
                    // while one is set.
                    val selectedItems = newDocumentListAdapter.currentList.filter { isItemSelected(it) }
                    val isAlteastOneLocked = selectedItems.any {
                        when (it) {
                            is FolderDocument.FolderItem -> it.folder.uILocked
                            is FolderDocument.DocumentItem -> it.document.uILocked
                        }
                    }
                    if (isAlteastOneLocked) {
                        isDeleteClickedWhileLock = true
                        openAppLockToUnlock()
                    } else showDeleteConfirmationDialog()
                    return true
                }

                R.id.toolBarMultipleDocExport -> {
                    val event = ZAEvents.ZIP_SHARE.SHARE_ACTION
                    Analytics.trackEvent(event)
                    // Folder ids and document ids are collected separately; the zip export
                    // receives both lists.
                    val selectedFolders = ArrayList<Long>()
                    newDocumentListAdapter.currentList.forEach {
                        when (it) {
                            is FolderDocument.FolderItem -> {
                                if (it.folder.isSelected) selectedFolders.add(it.folder._id)
                            }

                            is FolderDocument.DocumentItem -> {}
                        }
                    }
                    val selectedDocuments = getSelectedDocumentIds()
                    selectedFoldersForZip = selectedFolders
                    selectedDocumentsForZip = selectedDocuments
                    // Export continues only when the permission callback reports granted;
                    // otherwise the selection and stored ids stay as they are.
                    checkStoragePermission { granted ->
                        onPermissionResult(selectedFolders, selectedDocuments, granted)
                    }
                    return true
                }

                R.id.toolBarLockUnlock -> {
                    if (getAppPreferences().isGuestUser()) {
                        showGuestModeDialog()
                        return true
                    }
                    // The direction comes from the menu title: prepareDocumentMenu shows LOCK when
                    // every selected item is unlocked and UNLOCK when every one is locked.
                    lockOrUnlockSelectedItems(item.title == mActivity?.getString(R.string.LOCK))
                    return true
                }

                R.id.toolBarDocMerge -> {
                    if (getAppPreferences().isGuestUser()) {
                        showGuestModeDialog()
                        return true
                    }
                    val event = ZAEvents.DOCUMENTS_EDIT.MERGE_ACTION
                    Analytics.trackEvent(event)
                    // Selected folders are ignored; the menu only offers merge when no folder is
                    // selected and at least two documents are.
                    val selectedDocuments = newDocumentListAdapter.currentList.filter { isItemSelected(it) }
                    val docsToBeMerged = ArrayList<Document>()
                    selectedDocuments.forEach {
                        when (it) {
                            is FolderDocument.FolderItem -> {}
                            is FolderDocument.DocumentItem -> docsToBeMerged.add(it.document)
                        }
                    }
                    putLowRatingScore()
                    // Constructing DocumentMerger starts the merge. The selection is reset right
                    // away, without waiting for MergeCompletedListener.
                    DocumentMerger(docsToBeMerged, MergeCompletedListener(this, docsToBeMerged))
                    resetDocumentSelection()
                    return true
                }

                R.id.toolBarDocMove -> {
                    if (getAppPreferences().isGuestUser()) {
                        showGuestModeDialog()
                        return true
                    }
                    val event = ZAEvents.DOCUMENTS_EDIT.MOVE_ACTION
                    Analytics.trackEvent(event)
                    val selectedDocuments = getSelectedDocumentIds()
                    putLowRatingScore()
                    // ChooseFolderActivity gets the selected document ids and, inside a folder,
                    // the current folder id. Request code 10 is matched in onActivityResult, which
                    // clears the selection on success.
                    val intent = Intent(mActivity, ChooseFolderActivity::class.java)
                    intent.putExtra("documentIdList", selectedDocuments.toLongArray())
                    if (folderId != 0L)
                        intent.putExtra("FolderID", folderId)
                    startActivityForResult(intent, 10)
                    return true
                }

                R.id.selectAll -> {
                    // Every row is marked and notified in one pass. Deselecting also brings back
                    // the camera button and bottom bar, which selecting hides through the host's
                    // menu refresh.
                    if (item.title == getString(R.string.SELECT_ALL)) {
                        val event = ZAEvents.DOCUMENTS_EDIT.SELECT_ALL
                        Analytics.trackEvent(event)
                        newDocumentListAdapter.currentList.forEachIndexed { index, folderDocument ->
                            when (folderDocument) {
                                is FolderDocument.FolderItem -> folderDocument.folder.isSelected = true
                                is FolderDocument.DocumentItem -> folderDocument.document.isSelected = true
                            }
                            newDocumentListAdapter.notifyItemChanged(index)
                        }
                    } else {
                        val event = ZAEvents.DOCUMENTS_EDIT.DESELCT_ALL
                        Analytics.trackEvent(event)
                        newDocumentListAdapter.currentList.forEachIndexed { index, folderDocument ->
                            when (folderDocument) {
                                is FolderDocument.FolderItem -> folderDocument.folder.isSelected = false
                                is FolderDocument.DocumentItem -> folderDocument.document.isSelected = false
                            }
                            newDocumentListAdapter.notifyItemChanged(index)
                        }
                        setFabAndBottomNavigationVisible(true)
                    }
                    notifySelectionChanged()
                    return true
                }

                R.id.toolBarDocOrFolderShare -> {
                    // Converts the ArrayList<Long> into the LongArray that the share helper takes,
                    // then builds the sheet from an IO coroutine.
                    val selectedDocuments = getSelectedDocumentIds().toTypedArray().toLongArray()
                    CoroutineScope(Dispatchers.IO).launch {
                        showMultipleShareDocumentShareSheet(selectedDocuments)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * A denied permission ends the export silently.
     */
    private fun onPermissionResult(
        selectedFolders: ArrayList<Long>,
        selectedDocuments: ArrayList<Long>,
        granted: Boolean
    ) {
        if (granted) {
            showTypeAndQualitySelection(selectedFolders, selectedDocuments)
        }
    }

    /**
     * The work is done by NewDocumentListFragmentShowMultipleShareDocumentShareSheet1, given this
     * fragment and the ids.
     */
    private suspend fun showMultipleShareDocumentShareSheet(document: LongArray) {
        NewDocumentListFragmentShowMultipleShareDocumentShareSheet1(this, document).invoke()
    }

    /** After a merge: the current folder's items as stored. */
    fun fetchAllItemsOfCurrentFolder() = refreshList()

    /**
     * Both buttons only close the dialog.
     */
    fun showGuestModeDialog() {
        AlertDialog.Builder(
            requireContext(),
            R.style.ThemeOverlay_AppCompat_Popup_ContextMenu)
            .setTitle("Guest Mode")
            .setMessage(requireContext().getString(R.string.sign_in_to_enjoy_additional_features))
            .setPositiveButton(R.string.sign_in) { dialog, _ ->
                dialog.dismiss()
            }.setNegativeButton(
                R.string.cancel_option
            ) { dialog, _ ->
                dialog.cancel()
            }.show()
    }

    /**
     * The current filter, or ALL when none is set, is passed by enum name so the sheet can mark
     * it. The target fragment is set so the sheet's choice comes back through onFilterSelected.
     */
    fun showFilterBottomSheet() {
        val force = newDocumentListViewModel.currentFilter.value ?: FilterCategories.ALL
        val bottomSheet = FilterBottomSheet()
        val bundle = Bundle()
        bundle.putString("arg_selected_filter", force.name)
        bottomSheet.arguments = bundle
        bottomSheet.setTargetFragment(this, 0)
        bottomSheet.show(parentFragmentManager, "FilterBottomSheet")
    }

    /**
     * Blocking database and file work, called from IO coroutines. Order: the document's sync
     * records, then for each page its PAGE, PAGE_IMAGE and OCR records and its files, then any
     * linked contact row, and the document row last.
     */
    fun deleteDocumentPermanently(document: Document) {
        val syncHandler = DocScanApplication.syncHandler
        syncHandler?.deleteAllSyncRecordsForModel(document._id, "DOCUMENT")
        val pages = pageHelper.getPagesByFolderId(document._id)?.filterNotNull()
        pages?.forEach {
            it._id?.let { id ->
                val pageId = id.toLong()
                DocScanApplication.syncHandler?.deleteAllSyncRecordsForModel(pageId, "PAGE")
                DocScanApplication.syncHandler?.deleteAllSyncRecordsForModel(pageId, "PAGE_IMAGE")
                DocScanApplication.syncHandler?.deleteAllSyncRecordsForModel(pageId, "OCR")
            }
            StorageUtils.getInstance().deletePageFiles(it)
        }
        val cardRecord = contactHelper.getContactOfDocument(document._id)
        if (cardRecord != null) {
            DocScannerDatabase.getOrCreateInstance()?.getContactDao()?.deleteContact(cardRecord)
        }
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(document)
    }

    /**
     * Depth-first: a folder A holding folder B holding document d deletes d, then B's records and
     * row, then A's own documents, then A. The folder row is removed only after its contents.
     */
    fun deleteFolderPermanently(folder: Folder) {
        val folders = folderHelper.getSubFolders(folder._id)
        folders?.forEach { deleteFolderPermanently(it) }
        val documents = documentHelper.getDocumentsInFolder(folder._id)
        documents?.forEach { deleteDocumentPermanently(it) }
        DocScanApplication.syncHandler?.deleteAllSyncRecordsForModel(folder._id, "FOLDER")
        folderHelper.deleteFolder(folder)
    }

    /**
     * Every branch runs only for RESULT_OK; other results leave state unchanged.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == android.app.Activity.RESULT_OK) {
            when (requestCode) {
                // Result of the move screen started with request code 10.
                10 -> clearSelection()

                // A passcode has just been created for a lock request, so the selected items are
                // locked now, and the list is rebuilt so uILocked is recomputed.
                DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD -> {
                    putLowRatingScore()
                    setSelectedItemsLocked(true)
                    refreshList()
                }

                // The passcode was entered correctly; the pending action is resumed, then the list
                // is rebuilt so uILocked values reflect the current lock settings.
                DocScannerConstants.REQUEST_CODE_UNLOCK_FILES -> {
                    putLowRatingScore()
                    when {
                        isFolderClickedWhileLock -> {
                            isFolderClickedWhileLock = false
                            openFolder()
                        }

                        isDocumentClickedWhileLock -> {
                            isDocumentClickedWhileLock = false
                            if (clickedDocument.documentType == PageType.BusinessCard().dbValue) {
                                openBusinessCardDetails()
                            } else {
                                openDocument()
                            }
                        }

                        isRenameClickedWhileLock -> {
                            isRenameClickedWhileLock = false
                        }

                        isDeleteClickedWhileLock -> {
                            isDeleteClickedWhileLock = false
                            showDeleteConfirmationDialog()
                        }

                        isExportAsZipSelected -> {
                            isExportAsZipSelected = false
                            showTypeAndQualitySelection(selectedFoldersForZip, selectedDocumentsForZip)
                        }

                        isShareClickedWhileLock -> {
                            isShareClickedWhileLock = false
                        }
                    }
                    // Runs after whichever pending action ran, including when no flag was set.
                    refreshList()
                }

                // Unlock confirmed by the passcode, so the selected items are saved as unlocked.
                DocScannerConstants.REQUEST_CODE_REMOVE_LOCK -> {
                    putLowRatingScore()
                    setSelectedItemsLocked(false)
                    refreshList()
                }
            }
        }
    }

    /**
     * Delete and both export items appear only while at least one contact is selected. The delete
     * title depends on guest mode because guests delete permanently.
     */
    fun prepareContactMenu(menu: Menu) {
        val numberOfSelectedItems = getSelectedItemCount()
        val numberOfContactItems = contactListAdapter.currentList.size
        menu.findItem(R.id.toolBarDocOrFolderDelete)?.isVisible = numberOfSelectedItems > 0
        menu.findItem(R.id.toolBarDocOrFolderDelete)?.title =
            getString(if (getAppPreferences().isGuestUser()) R.string.deletePermanently else R.string.move_to_trash)
        menu.findItem(R.id.toolBarDocExport)?.isVisible = numberOfSelectedItems > 0
        menu.findItem(R.id.toolBarContactExport)?.isVisible = numberOfSelectedItems > 0
        menu.findItem(R.id.selectAll)?.title = getString(R.string.SELECT_ALL)
        // For example, 4 contacts with 4 selected show DESELECT_ALL; 0 of 0 keeps SELECT_ALL,
        // because the count must be above zero.
        if (numberOfSelectedItems > 0 && numberOfSelectedItems == numberOfContactItems) {
            menu.findItem(R.id.selectAll)?.title = getString(R.string.DESELECT_ALL)
        }
    }

    /**
     * Mirrors prepareContactMenu for folders and documents. With nothing selected, every action is
     * hidden and only the select-all title is set.
     */
    fun prepareDocumentMenu(menu: Menu) {
        val numberOfSelectedItems = getSelectedItemCount()
        val numberOfDocumentItems = newDocumentListAdapter.currentList.size
        menu.findItem(R.id.selectAll)?.title = getString(R.string.SELECT_ALL)
        if (numberOfSelectedItems > 0) {
            val isGuestMode = getAppPreferences().isGuestUser()

            val containsFolder =
                newDocumentListAdapter.currentList.any { it is FolderDocument.FolderItem && it.folder.isSelected }

            // Merge needs at least two selected documents: one selected document alone does not
            // show the merge item.
            val containsDocument =
                newDocumentListAdapter.currentList.count { it is FolderDocument.DocumentItem && it.document.isSelected } >= 2
            // Example: two selected documents and one selected folder hide merge, because
            // containsFolder is true.
            val isCombineDocsVisible =
                !isGuestMode && !containsFolder && containsDocument

            menu.findItem(R.id.toolBarDocOrFolderDelete)?.isVisible = true
            menu.findItem(R.id.toolBarDocOrFolderDelete)?.title =
                getString(if (getAppPreferences().isGuestUser())
                    R.string.deletePermanently
                else R.string.move_to_trash)
            menu.findItem(R.id.toolBarMultipleDocExport)?.isVisible = true
            menu.findItem(R.id.toolBarDocMove)?.isVisible = !isGuestMode
            menu.findItem(R.id.toolBarDocMerge)?.isVisible = isCombineDocsVisible
            menu.findItem(R.id.toolBarLockUnlock)?.isVisible = !isGuestMode
            // Share works on documents only, so any selected folder hides it.
            menu.findItem(R.id.toolBarDocOrFolderShare)?.isVisible = !containsFolder

            if (numberOfSelectedItems == numberOfDocumentItems) {
                menu.findItem(R.id.selectAll)?.title = getString(R.string.DESELECT_ALL)
            } else {
                menu.findItem(R.id.selectAll)?.title = getString(R.string.SELECT_ALL)
            }

            // The lock item shows LOCK when all selected items are unlocked, UNLOCK when all are
            // locked, and is hidden for a mix, such as 2 locked out of 3.
            val list = newDocumentListAdapter.currentList.filter { isItemSelected(it) }
            val numberOfUnlockedDocOrFolder = list.count { !isItemLocked(it) }
            val numberOfLockedDocOrFolder = list.count { isItemLocked(it) }
            when {
                numberOfUnlockedDocOrFolder == list.size -> {
                    menu.findItem(R.id.toolBarLockUnlock).title = mActivity?.getString(R.string.LOCK)
                }

                numberOfLockedDocOrFolder == list.size -> {
                    menu.findItem(R.id.toolBarLockUnlock).title = mActivity?.getString(R.string.UNLOCK)
                }

                else -> {
                    menu.findItem(R.id.toolBarLockUnlock).isVisible = false
                }
            }
        } else {
            menu.findItem(R.id.toolBarDocOrFolderDelete)?.isVisible = false
            menu.findItem(R.id.toolBarDocMove)?.isVisible = false
            menu.findItem(R.id.toolBarDocMerge)?.isVisible = false
            menu.findItem(R.id.toolBarLockUnlock)?.isVisible = false
            menu.findItem(R.id.toolBarMultipleDocExport)?.isVisible = false
            menu.findItem(R.id.toolBarDocOrFolderShare)?.isVisible = false
        }
    }

    /**
     * Hides items in a separately inflated menu view: move, merge, zip export and share for
     * contacts, and those plus lock, rename and contact export for guests.
     */
    fun prepareMenuContentView(menuContentView: View) {
        if (!isDocumentSegmentSelected) {
            menuContentView.findViewById<View>(R.id.menuDocMove)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuDocMerge)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuMultipleDocExport)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuDocOrFolderShare)?.visibility = View.GONE
        }
        if (getAppPreferences().isGuestUser()) {
            menuContentView.findViewById<View>(R.id.menuDocMove)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuDocMerge)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuMultipleDocExport)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuDocOrFolderShare)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuLockUnlock)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuRename)?.visibility = View.GONE
            menuContentView.findViewById<View>(R.id.menuContactExport)?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds from the last combined emission; nothing happens before the first emission.
     */
    fun refreshList() {
        val t = newDocumentListViewModel.combinedListData.value ?: return
        val doclist = t.first
        val docslist = t.second
        val pagelist = t.third
        updateAdapter(doclist, docslist, pagelist, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cameraFab -> {
                val event = ZAEvents.DOCUMENTS_CAMERA.CAMERA_OPEN
                Analytics.trackEvent(event)
                openCamera()
            }
        }
    }

    /**
     * With animate true and documents already shown, nothing happens. onViewCreated passes false,
     * so the view is forced into the documents state without animation.
     */
    fun selectDocumentSegment(animate: Boolean) {
        val previouslySelected = isDocumentSegmentSelected
        if (previouslySelected && animate) return
        isDocumentSegmentSelected = true
        selectBottomNavigationItem(isDocumentSegmentSelected)
        // Animates only when switching from contacts.
        switchSegmentView(false, animate && !previouslySelected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentNewDocumentListBinding.inflate(inflater, container, false)
        // All four DAOs come from the same database singleton; a null instance passes null DAOs to
        // the factory.
        newDocumentListViewModel =
            NewDocumentListViewModelFactory(
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao(),
                DocScannerDatabase.getOrCreateInstance()?.getPageDao(),
                DocScannerDatabase.getOrCreateInstance()?.getFolderDao(),
                DocScannerDatabase.getOrCreateInstance()?.getContactDao(),
            ).create(NewDocumentListViewModel::class.java)
        // A missing argument or key leaves folderId at 0, which shows the home screen.
        val bundle = arguments
        if (bundle != null) {
            folderId = bundle.getLong("FolderID", 0L)
        }
        isInFolder = folderId != 0L

        return binding.root
    }

    /**
     * Unregistered before super so the listener cannot reach the view while it is torn down.
     */
    override fun onDestroyView() {
        unregisterSyncListener(syncListener)
        super.onDestroyView()
    }

    /**
     * Registering here, after onViewCreated, means the contact adapter already exists when sync
     * updates arrive. The list is rebuilt so lock state and order reflect changes made in other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        registerSyncListener(syncListener)
        refreshList()
        val t = newDocumentListViewModel.combinedListData.value ?: return
        updateAdapter(t.first, t.second, t.third, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout and sort choices are read from preferences on every view creation, so they
        // override values set earlier by applySortAndLayout.
        isGrid = getAppPreferences().getGridPreference()
        sortType = getAppPreferences().getSortPreference()
        sortOrder = getAppPreferences().getSortOrderPreference()
        // An existing adapter keeps its list across view recreation and is only attached to the
        // new RecyclerView.
        if (!::newDocumentListAdapter.isInitialized) {
            newDocumentListAdapter = NewDocumentListAdapter(this, this, isGrid)
        }
        if (isGrid) {
            binding.documentListRV.layoutManager = GridLayoutManager(activity, 3)
        } else {
            binding.documentListRV.layoutManager = LinearLayoutManager(activity)
        }
        binding.documentListRV.adapter = newDocumentListAdapter
        updateDocumentsTitle(newDocumentListViewModel.currentFilter.value ?: FilterCategories.ALL)
        // The title names the filter shown; a tap on it opens the filter.
        binding.documentsTitleTV.setOnClickListener { showFilterBottomSheet() }
        // Observers use viewLifecycleOwner, so they stop with the view and are not added twice
        // when the view is recreated.
        newDocumentListViewModel.combinedListData
            .observe(this.viewLifecycleOwner) { onDocumentAndFolderListsChanged(it) }
        newDocumentListViewModel.searchResults
            .observe(this.viewLifecycleOwner) { onFolderAndDocumentListsChanged(it) }

        // The two handlers are the same class with the arguments 0 and 1, given as the adapter's
        // two action callbacks.
        contactListAdapter = ContactListAdapter(
            ContactItemActionHandler(this, 0),
            ContactItemActionHandler(this, 1))
        binding.contactListRV.layoutManager = LinearLayoutManager(activity)
        binding.contactListRV.adapter = contactListAdapter
        newDocumentListViewModel.contactListData.observe(this.viewLifecycleOwner) {
            onContactListChanged(it)
        }
        binding.cameraFab.setOnClickListener(this)
        binding.documentLayout.layoutTransition = null
        binding.contactsContentLayout.layoutTransition = null

        // Inside FolderContentActivity the bottom bar is hidden and no segment switching is wired;
        // only the folder's documents are shown.
        if (activity !is FolderContentActivity) {
            binding.bottomNavigation.background = ColorUtils.getThemeBackgroundDrawable(requireContext())
            binding.bottomNavigation.setOnNavigationItemSelectedListener {
                onBottomNavItemSelected(it)
                true
            }
            // The documents item is marked first, then selectDocumentSegment(false) lays out the
            // documents view without animation and notifies the host.
            binding.bottomNavigation.selectedItemId = R.id.docsFragment
            selectDocumentSegment(false)
            updateFabMargins()
        } else {
            binding.bottomNavigation.visibility = View.GONE
            updateFabMargins()
        }

        if (!isInFolder) {
            viewLifecycleOwner.lifecycleScope.launch {
                onViewCreatedLoad()
            }
        }
    }

    private suspend fun onViewCreatedLoad() {
    }

    /**
     * Applies the new theme, recolors the titles and empty-state texts, and recreates both
     * adapters so every row is inflated again with the new theme's colors.
     */
    fun onThemeChanged() {
        val appCompatActivity = requireActivity() as AppCompatActivity

        ThemeUtils.setAppTheme(appCompatActivity)

        val textColor =
            ColorUtils.resolveThemeAttr(requireActivity(), R.attr.commonTextColor, R.color.HeadingTextColor)
        binding.documentsTitleTV.setTextColor(textColor)
        binding.contactsTitleTV.setTextColor(textColor)
        binding.noDocumentTV.setTextColor(textColor)
        binding.noContactTV.setTextColor(textColor)

        if (activity !is FolderContentActivity) {
            val newStateList = ContextCompat.getColorStateList(requireContext(), R.color.menu_item_selector)
            binding.bottomNavigation.itemIconTintList = newStateList
            binding.bottomNavigation.itemTextColor = newStateList
            binding.bottomNavigation.background = ColorUtils.getThemeBackgroundDrawable(requireContext())
        }

        // The rows are copied before the old adapter is dropped, and the new adapter receives them
        // through submitList.
        val currentList = newDocumentListAdapter.currentList.toList()
        newDocumentListAdapter = NewDocumentListAdapter(this, this, isGrid)
        newDocumentListAdapter.submitList(currentList)
        binding.documentListRV.adapter = newDocumentListAdapter

        // Guarded because onThemeChanged could be called before onViewCreated has assigned the
        // contact adapter.
        if (::contactListAdapter.isInitialized) {
            val currentContactList = contactListAdapter.currentList.toList()
            contactListAdapter = ContactListAdapter(
                ContactItemActionHandler(this, 0),
                ContactItemActionHandler(this, 1)
            )
            contactListAdapter.submitList(currentContactList)
            binding.contactListRV.adapter = contactListAdapter
        }
    }

    /**
     * Each rename saves the new name with the current date, adds a sync record, and renames the
     * exported PDF file.
     */
    override fun onFolderRenamed(folderDocument: FolderDocument, newName: String) {
        when (folderDocument) {
            is FolderDocument.FolderItem -> {
                newDocumentListViewModel.renameFolder(folderDocument.folder._id, newName, Date())
                createSyncRecord("FOLDER", folderDocument.folder._id, 1001)
                // The item still holds the old name, because only the database row was renamed;
                // this is what lets renamePdfFile find the old file.
                FileUtils.renamePdfFile(folderDocument.folder.folderName, newName)
            }

            is FolderDocument.DocumentItem -> {
                newDocumentListViewModel.renameDocument(folderDocument.document._id, newName, Date())
                createSyncRecord("DOCUMENT", folderDocument.document._id, 1001)
                FileUtils.renamePdfFile(folderDocument.document.documentName, newName)
            }
        }
    }

    /**
     * For each selected row: a sync record, then the saved lock flag, then the in-memory flags on
     * the same object so the row shows the change before the next emission. Selection is cleared
     * as each row is processed, and updateSelectionMode then restores the bottom controls.
     */
    fun setSelectedItemsLocked(lock: Boolean) {
        val selectedItems = newDocumentListAdapter.currentList
        selectedItems.forEachIndexed { index, item ->
            when (item) {
                is FolderDocument.FolderItem -> {
                    if (item.folder.isSelected) {
                        createSyncRecord("FOLDER", item.folder._id, 1001)
                        newDocumentListViewModel.setFolderToLock(item.folder._id, lock)
                        item.folder.locked = lock
                        // Locked items ask for the passcode only while passcode lock is on;
                        // locking with it off gives locked true and uILocked false.
                        item.folder.uILocked = lock && isAppLockActive()
                        item.folder.isSelected = false
                        newDocumentListAdapter.notifyItemChanged(index)
                    }
                }

                is FolderDocument.DocumentItem -> {
                    if (item.document.isSelected) {
                        createSyncRecord("DOCUMENT", item.document._id, 1001)
                        newDocumentListViewModel.setDocumentToLock(item.document._id, lock)
                        item.document.locked = lock
                        item.document.uILocked = lock && isAppLockActive()
                        item.document.isSelected = false
                        newDocumentListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        updateSelectionMode()
    }

    /**
     * Contacts search through the contact query, and documents search within folderId, with 0
     * meaning the home scope; results arrive through the searchResults observer.
     */
    fun onSearchQueryChanged(searchQuery: String) {
        if (!isDocumentSegmentSelected) {
            newDocumentListViewModel.setContactSearchQuery(searchQuery)
        } else {
            newDocumentListViewModel.searchFoldersAndDocuments(searchQuery, folderId)
        }
    }

    /**
     * Without a passcode, the set-passcode screen opens first, and its successful result locks the
     * selection in onActivityResult. With a passcode, locking is immediate, while unlocking
     * requires entering the passcode through the REQUEST_CODE_REMOVE_LOCK round trip.
     */
    fun lockOrUnlockSelectedItems(lock: Boolean) {
        val event = if (lock) ZAEvents.DOCUMENTS_EDIT.LOCK_ACTION else ZAEvents.DOCUMENTS_EDIT.UNLOCK_ACTION
        Analytics.trackEvent(event)
        if (!AppLockPreferences.getInstance(mActivity!!).isPassCodeLock) {
            val intent = Intent(mActivity, AppLockActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
            intent.putExtra("isCalledFromDocEditActivity", true)
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD)
        } else {
            if (lock) {
                setSelectedItemsLocked(lock)
            } else {
                val intent = Intent(mActivity, AppLockActivity::class.java)
                intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
                intent.putExtra(
                    AppLockConstants.KEY_IS_PASSCODE_LOCK,
                    AppLockPreferences.getInstance(mActivity!!).isPassCodeLock
                )
                startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_REMOVE_LOCK)
            }
        }
    }

    /**
     * Not cancelable, so only the buttons close it. Guests see permanent-delete wording; other
     * users see move-to-trash wording.
     */
    fun showDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppCompat_Popup_ContextMenu)
        val alertMessageString =
            if (getAppPreferences().isGuestUser()) resources.getString(R.string.delete_permanetly_confirmation)
            else resources.getString(R.string.move_to_trash_confirmation)
        val positiveString =
            resources.getString(if (getAppPreferences().isGuestUser()) R.string.deletePermanently else R.string.move_to_trash)
        // The positive button calls deleteSelectedItems, which cancels the dialog itself before
        // deleting.
        builder.setMessage(alertMessageString).setCancelable(false).setPositiveButton(positiveString
        ) { dialogInterface, _ ->
            deleteSelectedItems(dialogInterface)
        }.setNegativeButton(resources.getString(R.string.cancel_option)
        ) { dialogInterface, _ -> dialogInterface.cancel() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The export runs only when the user confirms a file type and quality in the sheet; the id
     * lists are captured by the listener at the time the sheet opens.
     */
    fun showTypeAndQualitySelection(
        selectedFolders: ArrayList<Long>,
        selectedDocuments: ArrayList<Long>
    ) {
        val newFileTypeAndQualityBottomSheet = NewFileTypeAndQualityBottomSheet()
        newFileTypeAndQualityBottomSheet.setListener(object : NewFileTypeAndQualityBottomSheet.FileTypeAndQualityListener {
            override fun onExport(exportQuality: Int, fileType: String) {
                // CreateZipListener receives this fragment so it can report the finished zip back
                // to this fragment.
                zipUtils.createZipForSelectedItems(selectedFolders, selectedDocuments, fileType, exportQuality, CreateZipListener(this@NewDocumentListFragment))
            }
        })
        newFileTypeAndQualityBottomSheet.show(
            mActivity!!.supportFragmentManager,
            "NewFileTypeAndQualityBottomSheet"
        )
    }

    /**
     * isForward true shows contacts and false shows documents. The segment being left has its
     * selection cleared first, so the menu count never refers to hidden rows.
     */
    fun switchSegmentView(isForward: Boolean, animate: Boolean) {
        val view1 = binding.documentLayout
        val view2 = binding.contactsContentLayout
        if (isForward) {
            if (hasSelectedDocuments()) {
                clearDocumentSelection()
                notifySelectionChanged()
            }
        } else {
            if (hasSelectedContacts()) {
                clearContactSelection()
                notifySelectionChanged()
            }
        }

        // The instant path resets both translations so a later animation starts from a known
        // position.
        if (!animate) {
            view1.visibility = if (isForward) View.GONE else View.VISIBLE
            view2.visibility = if (isForward) View.VISIBLE else View.GONE
            view1.translationX = 0f
            view2.translationX = 0f
            notifySegmentSelected()
            return
        }

        // A width of 0 means the root view is not laid out yet, so the slide is skipped and only
        // the visibility is swapped.
        val screenWidth = binding.root.width.toFloat()
        if (screenWidth <= 0) {
            view1.visibility = if (isForward) View.GONE else View.VISIBLE
            view2.visibility = if (isForward) View.VISIBLE else View.GONE
            notifySegmentSelected()
            return
        }

        // Contacts enter from the right while documents slide out to the left over 300 ms; the
        // leaving view is set to GONE only when its animation ends.
        if (isForward) {
            view2.visibility = View.VISIBLE
            view2.translationX = screenWidth
            view2.alpha = 1f

            view1.animate().translationX(-screenWidth).alpha(1f).setDuration(300L)
                .withEndAction {
                    view1.visibility = View.GONE
                }
                .start()
            view2.animate().translationX(0f).alpha(1f).setDuration(300L).start()
        } else {
            view1.visibility = View.VISIBLE
            view1.translationX = -screenWidth
            view1.alpha = 1f

            view2.animate()
                .translationX(screenWidth).alpha(1f).setDuration(300L)
                .withEndAction {
                    view2.visibility = View.GONE
                }
                .start()
            view1.animate().translationX(0f).alpha(1f).setDuration(300L).start()
        }

        // The host is notified as soon as the animation starts, not when it ends.
        notifySegmentSelected()
    }

    /**
     * The camera button and bottom bar are hidden while anything in the visible segment is
     * selected.
     */
    fun updateSelectionMode() {
        setFabAndBottomNavigationVisible(!hasSelectedItems())
        notifySelectionChanged()
    }

    /**
     * Inside FolderContentActivity the bottom bar stays hidden even when showing is requested.
     */
    fun setFabAndBottomNavigationVisible(b: Boolean) {
        if (b) {
            binding.cameraFab.visibility = View.VISIBLE
            if (activity !is FolderContentActivity) {
                binding.bottomNavigation.visibility = View.VISIBLE
            }
        } else {
            binding.cameraFab.visibility = View.GONE
            binding.bottomNavigation.visibility = View.GONE
        }
        // Called last because the margin depends on the bottom bar's visibility just set.
        updateFabMargins()
    }

    /**
     * Turns the flat database lists into the adapter rows. It keeps the current level's folders,
     * each with its subfolders and its documents with sorted pages, then the current level's
     * documents. It then restores selection, sorts, applies the filter, puts newly created items
     * first, and submits the result.
     */
    fun updateAdapter(doclist: List<Folder>?, docslist: List<Document>?, pagelist: List<Page>?, isSortTypeChanged: Boolean) {
        val businessCardType = PageType.BusinessCard().dbValue
        // Business-card documents never appear in this list; they are shown in the contacts
        // segment.
        val documentsList = (docslist ?: emptyList()).filter { document ->
            document.documentType != businessCardType
        }

        // Taken before the rebuild because the new rows are new objects; selection is carried over
        // by matching ids.
        val selectedDocsFoldersList = newDocumentListAdapter.currentList.filter { isItemSelected(it) }
        val collatedList = ArrayList<FolderDocument>()
        // On the home screen the current level is folders with no parent and documents with no
        // folder.
        if (folderId == 0L) { // Display home screen
            (doclist ?: emptyList()).filter { it.parentFolderId == null }.forEach { folder ->
                val subFolders = (doclist ?: emptyList()).filter { it.parentFolderId == folder._id }
                val documentsInFolder = documentsList.filter { document ->
                    document.folderId == folder._id
                }.map { document ->
                    val pagesList =
                        (pagelist
                            ?: emptyList()).filter { page ->
                            page.documentId == document._id
                        }.toMutableList()
                    // Pages are re-sorted by orderIndex so pageList and pageCount never depend on
                    // the order the rows arrived in.
                    pagesList.sortBy { it.orderIndex }
                    // pageCount always equals the number of attached pages; three matching pages
                    // give pageCount 3.
                    document.copy(
                        pageList = pagesList.toMutableList(),
                        pageCount = pagesList.size)
                }
                // Example: a selected folder with _id 7 stays selected after the database
                // re-emits, because the previous list still holds a selected FolderItem with _id
                // 7.
                val isSelected =
                    selectedDocsFoldersList.any { it is FolderDocument.FolderItem && it.folder._id == folder._id }
                collatedList.add(
                    FolderDocument.FolderItem(
                        folder.copy(
                            isSelected = isSelected,
                            childFoldersList = subFolders.toMutableList(),
                            childDocumentsList = documentsInFolder,
                            uILocked = folder.locked && isAppLockActive()
                        )))
            }

            // Top-level documents carry their own selection, recomputed uILocked, sorted pages and
            // page count.
            documentsList.filter { it.folderId == null }.forEach { document ->
                val pagesList =
                    (pagelist
                        ?: emptyList()).filter { page ->
                        page.documentId == document._id
                    }.toMutableList()
                pagesList.sortBy { it.orderIndex }
                val isSelected =
                    selectedDocsFoldersList.any { it is FolderDocument.DocumentItem && it.document._id == document._id }
                collatedList.add(
                    FolderDocument.DocumentItem(
                        document.copy(
                            isSelected = isSelected,
                            uILocked = document.locked && isAppLockActive(),
                            pageList = pagesList.toMutableList(),
                            pageCount = pagesList.size
                        )))
            }
        } else { // Display FolderContentActivity
            (doclist ?: emptyList()).filter { it.parentFolderId == folderId }.forEach { folder ->
                val subFolders = (doclist ?: emptyList()).filter { it.parentFolderId == folder._id }
                // Inside a folder the same structure is built from that folder's direct child
                // folders and documents.
                val documentsInFolder = documentsList.filter { document ->
                    document.folderId == folder._id
                }.map { document ->
                    val pagesList =
                        (pagelist
                            ?: emptyList()).filter { page ->
                            page.documentId == document._id
                        }.toMutableList()
                    pagesList.sortBy { it.orderIndex }
                    document.copy(
                        pageList = pagesList.toMutableList(),
                        pageCount = pagesList.size)
                }
                val isSelected =
                    selectedDocsFoldersList.any { it is FolderDocument.FolderItem && it.folder._id == folder._id }
                collatedList.add(
                    FolderDocument.FolderItem(
                        folder.copy(
                            isSelected = isSelected,
                            childFoldersList = subFolders.toMutableList(),
                            childDocumentsList = documentsInFolder,
                            uILocked = folder.locked && isAppLockActive()
                        )))
            }

            documentsList.filter { it.folderId == folderId }.forEach { document ->
                val pagesList =
                    (pagelist
                        ?: emptyList()).filter { page ->
                        page.documentId == document._id
                    }.toMutableList()
                pagesList.sortBy { it.orderIndex }
                // uILocked is recomputed on each rebuild, so turning passcode lock off lets locked
                // items open without the lock screen after the next refresh.
                val isSelected =
                    selectedDocsFoldersList.any { it is FolderDocument.DocumentItem && it.document._id == document._id }
                collatedList.add(
                    FolderDocument.DocumentItem(
                        document.copy(
                            isSelected = isSelected,
                            uILocked = document.locked && isAppLockActive(),
                            pageList = pagesList.toMutableList(),
                            pageCount = pagesList.size
                        )))
            }
        }
        // sortOrder 0 means newest first for the date sorts but A to Z for names. Kotlin ranks a
        // null key below any date, so undated items come last when descending and
        // first when ascending.
        when (sortType) {
            // Sort type 0 delegates to the two comparator classes, picked by sortOrder.
            0 -> {
                if (sortOrder == 0) {
                    collatedList.sortWith(FolderDocumentCreatedDateDescendingComparator())
                } else {
                    collatedList.sortWith(FolderDocumentCreatedDateComparator())
                }
            }

            1 -> {
                if (sortOrder == 0) {
                    collatedList.sortByDescending { it.sortKeyDate() }
                } else {
                    collatedList.sortBy { it.sortKeyDate() }
                }
            }

            // Names compare case-insensitively, so "apple" sorts before "Banana"; sortOrder 1
            // reverses that order.
            2 -> {
                val nameComparator =
                    compareBy<FolderDocument, String>(String.CASE_INSENSITIVE_ORDER) { it.sortKeyName() }
                if (sortOrder == 0) {
                    collatedList.sortWith(nameComparator)
                } else {
                    collatedList.sortWith(nameComparator.reversed())
                }
            }

            else -> {
                // Any unknown sortType behaves like modified date, newest first.
                collatedList.sortByDescending {
                    it.sortKeyDate()
                }
            }
        }
        var filteredList: List<FolderDocument> = collatedList
        // Folders remain only under ALL and FOLDERS. Every OCR-based filter keeps a document when
        // at least one of its pages has the matching ocrPageType, and a document with a null page
        // list never matches.
        when (newDocumentListViewModel.currentFilter.value) {
            FilterCategories.DOCUMENTS -> {
                filteredList = collatedList.filterIsInstance<FolderDocument.DocumentItem>()
            }
            FilterCategories.FOLDERS -> {
                filteredList = collatedList.filterIsInstance<FolderDocument.FolderItem>()
            }
            FilterCategories.HANDWRITTEN -> {
                filteredList = collatedList.filter { item ->
                    if (item is FolderDocument.DocumentItem) {
                        item.document.pageList?.any { it.ocrPageType == "handwriting" }
                            ?: false
                    } else false
                }
            }
            FilterCategories.TABLES -> {
                filteredList = collatedList.filter { item ->
                    if (item is FolderDocument.DocumentItem) {
                        item.document.pageList?.any { it.ocrPageType == "table" }
                            ?: false
                    } else false
                }
            }
            FilterCategories.RECEIPTS -> {
                filteredList = collatedList.filter { item ->
                    if (item is FolderDocument.DocumentItem) {
                        item.document.pageList?.any { it.ocrPageType == "receipt" }
                            ?: false
                    } else false
                }
            }
            FilterCategories.BUSINESS_CARDS -> {
                filteredList = collatedList.filter { item ->
                    if (item is FolderDocument.DocumentItem) {
                        item.document.pageList?.any { it.ocrPageType == "business_card" }
                            ?: false
                    } else false
                }
            }
            FilterCategories.FORMS -> {
                filteredList = collatedList.filter { item ->
                    if (item is FolderDocument.DocumentItem) {
                        item.document.pageList?.any { it.ocrPageType == "form" }
                            ?: false
                    } else false
                }
            }
            FilterCategories.ID_CARDS -> {
                filteredList = collatedList.filter { item ->
                    if (item is FolderDocument.DocumentItem) {
                        item.document.pageList?.any { it.ocrPageType == "id_card" }
                            ?: false
                    } else false
                }
            }
            FilterCategories.OTHERS -> {
                filteredList = collatedList.filter { item ->
                    if (item is FolderDocument.DocumentItem) {
                        item.document.pageList?.any { it.ocrPageType == "other" }
                            ?: false
                    } else false
                }
            }
            else -> {}
        }
        // Newly created items are moved ahead of the chosen sort, newest first, while the other
        // items keep their sorted order.
        if (filteredList.isNotEmpty()) {
            binding.noDocumentTV.visibility = View.GONE
            val oldList = newDocumentListAdapter.currentList
            // Newly created items are placed before the rest
            val newlyCreatedItems = filteredList
                .filter { item ->
                    when (item) {
                        is FolderDocument.FolderItem -> item.folder.isNewlyCreated
                        is FolderDocument.DocumentItem -> item.document.isNewlyCreated
                    }
                }
                .sortedByDescending { it.sortKeyDate() }
            val restItems = filteredList.filter { item ->
                val isNewlyCreated = when (item) {
                    is FolderDocument.FolderItem -> item.folder.isNewlyCreated
                    is FolderDocument.DocumentItem -> item.document.isNewlyCreated
                }
                !isNewlyCreated
            }
            val finalList = newlyCreatedItems + restItems

            // One extra item counts as an addition, so the list scrolls to the top where new items
            // sit. A deletion or a change of two or more items does not scroll.
            val isItemAdded = finalList.size == oldList.size + 1
            newDocumentListAdapter.submitList(finalList.toList()) {
                scrollToTopIfNeeded(isItemAdded, isSortTypeChanged)
            }
        } else {
            // The empty text names the active filter. The when is an exhaustive expression over
            // FilterCategories, so a new filter value does not compile until it has a message
            // here.
            binding.noDocumentTV.visibility = View.VISIBLE
            newDocumentListAdapter.submitList(emptyList())
            val textId = when (newDocumentListViewModel.currentFilter.value ?: FilterCategories.ALL) {
                FilterCategories.ALL -> R.string.no_items_found
                FilterCategories.DOCUMENTS -> R.string.no_documents_found
                FilterCategories.FOLDERS -> R.string.no_folders_found
                FilterCategories.HANDWRITTEN -> R.string.no_handwritten_documents_found
                FilterCategories.TABLES -> R.string.no_tables_found
                FilterCategories.RECEIPTS -> R.string.no_receipts_found
                FilterCategories.BUSINESS_CARDS -> R.string.no_business_cards_found
                FilterCategories.FORMS -> R.string.no_forms_found
                FilterCategories.ID_CARDS -> R.string.no_id_cards_found
                FilterCategories.OTHERS -> R.string.no_other_documents_found
            }
            binding.noDocumentTV.text = getString(textId)
        }
    }

    /**
     * Keeps the bottom bar's highlighted item in step with the segment, writing selectedItemId
     * only when it would change.
     */
    fun selectBottomNavigationItem(doc: Boolean) {
        val targetId = if (doc) R.id.docsFragment else R.id.contactFragment
        if (binding.bottomNavigation.selectedItemId != targetId) {
            binding.bottomNavigation.selectedItemId = targetId
        }
    }

    /**
     * Margins are in dp converted to pixels: at density 2.0 that is 40 px on every side, and 160
     * px at the bottom while the bottom bar is visible outside FolderContentActivity.
     */
    fun updateFabMargins() {
        val params = binding.cameraFab.layoutParams as? FrameLayout.LayoutParams ?: return

        val defaultMargin = (20 * resources.displayMetrics.density).toInt()
        val bottomMarginWhenNavVisible =
            if (activity !is FolderContentActivity && binding.bottomNavigation.visibility == View.VISIBLE) {
                (80 * resources.displayMetrics.density).toInt()
            } else {
                defaultMargin
            }

        params.setMargins(
            defaultMargin, // left
            defaultMargin, // top
            defaultMargin, // right
            bottomMarginWhenNavVisible, // bottom
        )

        binding.cameraFab.layoutParams = params
    }

    /**
     * ALL and DOCUMENTS both show "Documents"; every other filter is looked up in displayNames by
     * its ordinal, so that array must follow the enum's order.
     */
    fun updateDocumentsTitle(selected: FilterCategories) {
        val text = when (selected) {
            FilterCategories.ALL, FilterCategories.DOCUMENTS -> "Documents"
            else -> FilterCategories.displayNames[selected.ordinal]
        }
        binding.documentsTitleTV.text = text
    }

    fun getContactSortOrder(): Int = newDocumentListViewModel.contactSortOrder

    /**
     * Stored in the view model; the contact list's reordering is left to the view model's own
     * data.
     */
    fun applyContactSortOrder(order: Int) = newDocumentListViewModel.setContactSortOrder(order)

    fun updateSortTypePosition(sortTypePosition: Int) {
        newDocumentListViewModel.sortTypePosition = sortTypePosition
    }

    /**
     * Applies a choice made in the sort sheet without saving it, and rebuilds the list with
     * isSortTypeChanged true so the view scrolls back to the first row.
     */
    fun applySortAndLayout(selectedSortType: Int, selectedSortOrder: Int, forceIsGrid: Boolean) {
        isGrid = forceIsGrid
        sortType = selectedSortType
        sortOrder = selectedSortOrder
        if (isGrid) {
            binding.documentListRV.layoutManager = GridLayoutManager(activity, 3)
        } else {
            binding.documentListRV.layoutManager = LinearLayoutManager(activity)
        }
        // The adapter needs the layout as well, so its row layout matches the layout manager just
        // set.
        newDocumentListAdapter.setGrid(isGrid)
        val t = newDocumentListViewModel.combinedListData.value ?: return
        val doclist = t.first
        val docslist = t.second
        val pagelist = t.third
        updateAdapter(doclist, docslist, pagelist, true)
    }

    /**
     * Sets the LiveData value, which must happen on the main thread, and updates the title to name
     * the new filter.
     */
    override fun onFilterSelected(selectedFilter: FilterCategories) {
        newDocumentListViewModel.currentFilter.value = selectedFilter
        updateDocumentsTitle(selectedFilter)
    }

    /**
     * Needs clickedDocument to be set; every caller sets it just before.
     */
    fun openBusinessCardDetails() {
        val intent = Intent(mActivity, BusinessCardDetailsActivity::class.java)
        intent.putExtra("FolderID", folderId)
        intent.putExtra("DocumentID", clickedDocument._id)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.still)
    }

    /**
     * REORDER_TO_FRONT brings an already running editor forward instead of stacking a second one,
     * and the document's lock flag travels with it.
     */
    fun openDocument() {
        val intent = Intent(mActivity, NewDocumentEditActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("FolderID", folderId)
        intent.putExtra("isCalledFromFolder", isInFolder)
        intent.putExtra("isInFolder", isInFolder)
        intent.putExtra("isFolderOrDocLocked", clickedDocument.locked)
        intent.putExtra("DocumentID", clickedDocument._id)
        intent.putExtra("isFromDocumentMerge", false)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.still)
    }

    /**
     * Opens FolderContentActivity for the tapped folder, passing its id, name and saved lock flag.
     */
    fun openFolder() {
        val intent = Intent(mActivity, FolderContentActivity::class.java)
        intent.putExtra("is_folder_to_be_opened", true)
        intent.putExtra("FolderID", clickedFolder._id)
        intent.putExtra("isFolderAloneLocked", clickedFolder.locked)
        intent.putExtra("FolderName", clickedFolder.folderName)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.still)
    }

    /**
     * The same lock screen serves every pending action; onActivityResult tells them apart by the
     * flags set before this call.
     */
    fun openAppLockToUnlock() {
        val intent = Intent(mActivity, AppLockActivity::class.java)
        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, AppLockPreferences.getInstance(mActivity!!).isPassCodeLock)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_UNLOCK_FILES)
    }

    /**
     * Called after a successful move; it clears the visible segment's selection and restores the
     * bottom controls.
     */
    fun clearSelection() {
        if (isDocumentSegmentSelected) clearDocumentSelection()
        else clearContactSelection()
        setFabAndBottomNavigationVisible(true)
        notifySelectionChanged()
    }

    /**
     * Static entry point to the private deleteSelectedItems, so Java code or other classes can
     * trigger the deletion for a given fragment.
     */
    companion object {
        @JvmStatic
        fun deleteSelectedItems(alertDialogInterface: DialogInterface, fragment: NewDocumentListFragment) =
            fragment.deleteSelectedItems(alertDialogInterface)
    }
}
