/*
 * Waits for the user's file type and quality choice, then has the fragment's zip helper build a
 * zip of the selected folder and document ids with that choice. The result goes back through
 * NewDocumentListFragmentCreateZip1.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.services.utils.NewFileTypeAndQualityBottomSheet

class NewDocumentListFragmentShowTypeAndQualitySelection1(private val fragment: NewDocumentListFragment, private val selectedFolders: ArrayList<Long>, private val selectedDocuments: ArrayList<Long>) : NewFileTypeAndQualityBottomSheet.FileTypeAndQualityListener {
    override fun onFileTypeAndQualitySelected(quality: Int, fileType: String) {
        fragment.zipFileUtils.createZip(selectedFolders, selectedDocuments, fileType, quality, NewDocumentListFragmentCreateZip1(fragment))
    }
}
