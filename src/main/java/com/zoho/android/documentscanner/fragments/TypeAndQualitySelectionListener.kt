/*
 * Takes the file type and size chosen in the type-and-quality sheet and starts zipping the held
 * folder and document ids. Results go to a ZipCreationAlertListener for the same fragment. The id
 * lists are kept by reference as given.
 */
package com.zoho.android.documentscanner.fragments

import android.util.Log
import com.zoho.android.documentscanner.services.utils.NewFileTypeAndQualityBottomSheet

class TypeAndQualitySelectionListener(
    private val fragment: DocumentListFragment,
    private val selectedFolders: ArrayList<Long>,
    private val selectedDocuments: ArrayList<Long>
) : NewFileTypeAndQualityBottomSheet.FileTypeAndQualityListener {

    override fun onExport(size: Int, fileType: String) {

        Log.w(
            "ZipShare",
            "FileType: $fileType, Size: $size"
        )
        fragment.zipUtils.createZipForSelectedItems(
            selectedFolders,
            selectedDocuments,
            fileType,
            size,
            ZipCreationAlertListener(fragment)
        )
    }
}
