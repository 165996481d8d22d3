/*
 * Fills the caller's lists with active documents and upload folders. If both lists are empty, it
 * hides the tabs view and sets the caller's alert flag.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun DocumentListFragment.checkAndResetNoDocumentsLayoutWork(tempDocument: ArrayList<Document>, tempFolder: ArrayList<Folder>, needToShowAlert: Ref.BooleanRef) {
    // A null helper result adds nothing, so an empty list means none were returned.
    tempDocument.addAll(documentHelper.getActiveDocuments()?:emptyList())
    tempFolder.addAll(folderHelper.foldersForUpload?:emptyList())
    // The check runs later on the main thread, so needToShowAlert may still be false when this
    // function returns.
    CoroutineScope(Dispatchers.Main).launch {
        if (tempDocument.isEmpty() && tempFolder.isEmpty()) {
            mBinding.recyclerViewTabs?.setVisibility(View.GONE)
            needToShowAlert.element = true
        }
    }
}
