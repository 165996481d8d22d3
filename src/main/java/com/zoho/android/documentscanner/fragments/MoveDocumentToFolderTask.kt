/*
 * Moves a dragged document into a named folder with the document it was dropped on. It then
 * removes both documents from the fragment's list, adds the folder and tells the user.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoveDocumentToFolderTask(
    private val fragment: DocumentListFragment,
    private val folderName: String?,
    private val dragDoc: Document,
    private val dropDoc: Document
) {
    suspend fun run() {
        val helper = fragment.folderHelper
        // Throws if folderName is null, the database or DAO is null, or no folder has that name.
        val folder = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.findByName(folderName!!)!!
        withContext(Dispatchers.Main) {
            // The move itself runs detached on the IO dispatcher
            CoroutineScope(Dispatchers.IO).launch {
                helper.moveDocumentInFolder(dragDoc, folder, dropDoc, fragment)
            }
        }
        withContext(Dispatchers.Main) {
            // This block does not wait for the detached IO move, so the list can change before the
            // move finishes.
            fragment.arrDocument.remove(dragDoc)
            fragment.arrDocument.remove(dropDoc)
            fragment.folderList.add(folder)
            fragment.documentListAdapter?.notifyDataSetChanged()
            Toast.makeText(
                fragment.mActivity,
                fragment.getString(R.string.str_folder_details, folderName),
                Toast.LENGTH_SHORT
            ).show()
            fragment.putLowRatingScore()
        }
    }
}
