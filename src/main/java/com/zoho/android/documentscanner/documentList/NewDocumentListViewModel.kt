/*
 * Backs a document list screen by merging live folder, non-trashed document and page lists into
 * one triple, which re-emits whenever any of them or the filter changes. It also joins
 * business-card documents with their contacts, filters them by a search query and sorts them by
 * display name on a background dispatcher. Folder searches are scoped by folder id and replace
 * their previous sources on each call. Rename, trash and lock requests launch DAO writes on the IO
 * dispatcher. All observable state lives in MediatorLiveData sources wired up in init, so it only
 * updates while someone observes the exposed LiveData.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.database.dao.ContactDao
import com.zoho.android.documentscanner.database.dao.DocumentDao
import com.zoho.android.documentscanner.database.dao.FolderDao
import com.zoho.android.documentscanner.database.dao.PageDao
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class NewDocumentListViewModel(
    val documentDao: DocumentDao,
    private val pageDao: PageDao,
    val folderDao: FolderDao,
    private val contactDao: ContactDao
) : ViewModel() {
    /** Untrashed folders (existing). */
    private val allUntrashedFoldersValue = folderDao.observeActiveFolders()
    /**
     * Built through observeDocuments, so the query reruns whenever the Document or Page table
     * changes, not only when Document rows do.
     */
    private val allUntrashedDocumentsValue = observeDocuments { documentDao.getNonTrashedDocumentsByCreatedDateDesc() }
    private val allPagesValue = pageDao.getAllPagesLive()
    /**
     * Because this also watches the Page table, a page edit recomputes the contact list through
     * emitContacts.
     */
    private val businessCardDocumentsValue = observeDocuments { documentDao.getBusinessCards() }
    private val allContactsValue = contactDao.observeContacts()

    /**
     * The Document table's rows from the given query, read again whenever the table changes.
     */
    private fun observeDocuments(query: () -> List<Document>): LiveData<List<Document>> =
        DocScannerDatabase.getOrCreateInstance()!!.invalidationTracker
            .createLiveData(arrayOf("Document", "Page"), false, Callable { query() })

    /**
     * Starts at ALL. Any change calls refreshCombinedList, which re-emits the current folder,
     * document and page values unchanged.
     */
    val currentFilter = MutableLiveData(FilterCategories.ALL)

    /** The sort type last chosen in the list settings, as its position in the sort options. */
    var sortTypePosition: Int = 0

    /**
     * Each element of the triple is null until its source has emitted at least once.
     */
    private val _combinedListData = MediatorLiveData<Triple<List<Folder>?, List<Document>?, List<Page>?>>()
    val combinedListData: LiveData<Triple<List<Folder>?, List<Document>?, List<Page>?>> = _combinedListData

    private val contactSearchQuery = MutableLiveData("")
    private val _contactSortOrder = MutableLiveData(0)

    /**
     * Falls back to 0, which emitContacts treats as ascending.
     */
    val contactSortOrder: Int get() = _contactSortOrder.value ?: 0

    fun setContactSortOrder(order: Int) {
        _contactSortOrder.value = order
    }

    private val _contactListData = MediatorLiveData<List<ContactListItem>>()
    val contactListData: LiveData<List<ContactListItem>> = _contactListData

    private val _searchResults = MediatorLiveData<Pair<List<Folder>?, List<Document>?>>()
    val searchResults: LiveData<Pair<List<Folder>?, List<Document>?>> = _searchResults
    val allPages
        get() = allPagesValue

    /**
     * Holds the sources added by the last search so the next call can detach them before adding
     * new ones.
     */
    private var foldersSource: LiveData<*>? = null
    private var documentsSource: LiveData<*>? = null

    /**
     * Holds the last contact computation so a newer emission can cancel it.
     */
    private var emitContactsJob: Job? = null

    fun setContactSearchQuery(searchString: String) {
        contactSearchQuery.value = searchString
    }



    /**
     * Every source rebuilds the whole value, so the order in which updates arrive does not matter.
     */
    init {
        _combinedListData.addSource(allUntrashedFoldersValue) {
            refreshCombinedList()
        }

        _combinedListData.addSource(allUntrashedDocumentsValue) {
            refreshCombinedList()
        }

        _combinedListData.addSource(allPagesValue) {
            refreshCombinedList()
        }

        _combinedListData.addSource(currentFilter) { filter ->
            refreshCombinedList()
        }

        _contactListData.addSource(businessCardDocumentsValue) { emitContacts() }
        _contactListData.addSource(allContactsValue) { emitContacts() }
        _contactListData.addSource(contactSearchQuery) { emitContacts() }
        _contactListData.addSource(_contactSortOrder) { emitContacts() }
    }

    fun searchFoldersAndDocuments(searchString: String, id: Long?) {
        // An id of 0 is turned into null, and a null id stays null, so both search without a
        // folder scope.
        val foldersLiveData = folderDao.searchFoldersByName(searchString, id.takeIf { it != 0L })
        val documentsLiveData = observeDocuments { documentDao.searchDocumentsInFolder(id.takeIf { it != 0L }, searchString) }

        // Remove old sources safely
        foldersSource?.let { _searchResults.removeSource(it) }
        documentsSource?.let { _searchResults.removeSource(it) }

        foldersSource = foldersLiveData
        documentsSource = documentsLiveData

        // These are fresh locals for each call, so values from an earlier search's lambdas never
        // mix with this one.
        var latestFolders: List<Folder>? = null
        var latestDocs: List<Document>? = null

        _searchResults.addSource(foldersLiveData) { folders ->
            latestFolders = folders
            // Nothing is emitted until documents have arrived, so the first result waits for both
            // queries.
            latestDocs?.let {
                _searchResults.value = (folders ?: emptyList()) to (latestDocs ?: emptyList())
            }
        }

        _searchResults.addSource(documentsLiveData) { docs ->
            latestDocs = docs
            latestFolders?.let {
                // Only reached once latestFolders is non-null, so the pair never carries null
                // folders from this path.
                _searchResults.value = latestFolders to (docs ?: emptyList())
            }
        }
    }


    /**
     * Emits the business card contacts, filtered by the search query and sorted
     * ascending (sort order 0) or descending.
     */
    private fun emitContacts() {
        // The values are read on the main thread before launching, so the background work uses a
        // fixed snapshot.
        val documents = businessCardDocumentsValue.value ?: emptyList()
        val contacts = allContactsValue.value ?: emptyList()
        val query = (contactSearchQuery.value ?: "").trim().lowercase()
        val sortAsc = _contactSortOrder.value == 0

        // Cancel any in-flight computation from a previous emission
        emitContactsJob?.cancel()
        emitContactsJob = viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            // If two contacts share a documentId, associateBy keeps the last one in the list.
            val contactByDocId: Map<Long?, Contact?> = contacts.associateBy { it.documentId }
            // Every business-card document becomes an item, and a null contact is passed when none
            // matches its _id.
            var list = documents.map { doc ->
                ContactListMapper.map(doc, contactByDocId[doc._id])
            }

            // The query was trimmed and lowercased, so "  Ann " becomes "ann" and matches a
            // display name like "Joanna". A query of only spaces skips filtering.
            if (query.isNotEmpty()) {
                list = list.filter { c ->
                    listOf(
                        c.displayName,
                        c.firstName,
                        c.lastName,
                        c.companyName,
                        c.document.documentName
                    ).any { it.lowercase().contains(query) }
                }
            }

            // Ordering is case-insensitive. Descending uses the reversed comparator, and
            // sortedWith keeps ties in their original order.
            val comparator = compareBy { item: ContactListItem ->
                item.displayName.lowercase()
            }
            val sorted = if (sortAsc) list.sortedWith(comparator) else list.sortedWith(comparator.reversed())

            // LiveData.value may only be set on the main thread, hence the switch back.
            withContext(Dispatchers.Main) {
                _contactListData.value = sorted
            }
        }
    }

    private fun refreshCombinedList() {
        // Reads whatever each source last held, so parts may still be null early on.
        _combinedListData.value = Triple(allUntrashedFoldersValue.value, allUntrashedDocumentsValue.value, allPagesValue.value)
    }

    /** Renames a document and stores the given modified date. */
    fun renameDocument(documentId: Long, newName: String, modifiedDate: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            documentDao.updateDocumentNameAndModifiedDate(documentId, newName, modifiedDate)
        }
    }

    /** Renames a folder and stores the given modified date. */
    fun renameFolder(folderId: Long, newName: String, modifiedDate: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            folderDao.renameFolderById(folderId, newName, modifiedDate)
        }
    }

    /** Moves a document to the trash. */
    fun trashDocument(documentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The trash timestamp is taken when the coroutine runs.
            documentDao.trashDocument(Date(), documentId)
        }
    }

    /** Moves a folder, its subfolders and the documents inside them to the trash. */
    fun trashFolder(folderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // One timestamp is shared by every row trashed here, so they all carry the same trash
            // date.
            val now = Date()
            folderDao.trashById(folderId, now)
            folderDao.trashByParentId(folderId, now)
            documentDao.trashByFolderId(now, folderId)
            // Documents in each folder returned by getChildFolders are trashed as well, not only
            // those directly in folderId.
            val descendants = folderDao.getChildFolders(folderId)
            // Each folder returned by getChildFolders has its own documents trashed, with the same
            // timestamp.
            for (f in descendants) {
                documentDao.trashByFolderId(now, f._id)
            }
        }
    }

    fun setDocumentToLock(id: Long, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the current time along with the new lock state.
            documentDao.setDocumentLocked(id, Date(), enabled)
        }
    }

    fun setFolderToLock(id: Long, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sets the folder's lock state and stamps it with the current time, like
            // setDocumentToLock.
            folderDao.updateLocked(id, enabled, Date())
        }
    }

}
