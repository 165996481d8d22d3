/*
 * Calls checkAndResetNoDocumentsLayout with true when the given folder list is non-empty and false
 * when it is empty.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Folder

fun DocumentListFragment.deleteSelectedFolderAndDocumentsWork(duplicateFolderList: ArrayList<Folder>) {
    if(duplicateFolderList.isEmpty()){
        checkAndResetNoDocumentsLayout(false)
    } else {
        checkAndResetNoDocumentsLayout(true)
    }
}
