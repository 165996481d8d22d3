/*
 * Supplies NewDocumentListViewModel to the lifecycle provider, holding the four DAOs until
 * creation and refusing any other requested class.
 */
package com.zoho.android.documentscanner.documentList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.android.documentscanner.database.dao.ContactDao
import com.zoho.android.documentscanner.database.dao.DocumentDao
import com.zoho.android.documentscanner.database.dao.FolderDao
import com.zoho.android.documentscanner.database.dao.PageDao

/**
 * ViewModelFactory for creating NewDocumentListViewModel with DAO dependencies
 */
class NewDocumentListViewModelFactory(
    private val documentDao: DocumentDao?,
    private val pageDao: PageDao?,
    private val folderDao: FolderDao?,
    private val contactDao: ContactDao?
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but it only runs when T can hold a NewDocumentListViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets this
        // view model.
        if (modelClass.isAssignableFrom(NewDocumentListViewModel::class.java)) {
            // The DAOs may be null while the factory exists, but each is forced non-null here, so
            // a missing DAO throws only when the view model is first created.
            return NewDocumentListViewModel(documentDao!!, pageDao!!, folderDao!!, contactDao!!) as T
        }
        // Any class that cannot take this view model fails immediately rather than returning a
        // wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
