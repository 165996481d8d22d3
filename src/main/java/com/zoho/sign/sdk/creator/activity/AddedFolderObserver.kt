/*
 * Fills the folder name list once and restores a folder already set on the request. It collects
 * the names and records the matching folder's id, then sorts the list case-insensitively and puts
 * "None" first. It then applies the chosen name's index and text and removes itself.
 */
package com.zoho.sign.sdk.creator.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.extension.getStringValue
import java.util.Collections

internal class AddedFolderObserver(
    private val tempList: ArrayList<String>,
    private val activity: SignSDKCreatorActivity,
    private val requestFolder: DomainRequestFolder,
    private val foldersObserver: LiveData<List<DomainRequestFolder>>): Observer<List<DomainRequestFolder>> {

    override fun onChanged(t: List<DomainRequestFolder>) {
        t?.map { folder ->
            tempList.add(folder.folderName.getStringValue())
            if (folder.folderName == requestFolder.folderName) activity.typeOrFolderSpinnerViewModel.selectedFolderId = folder.folderId
        }
        Collections.sort(tempList,String.CASE_INSENSITIVE_ORDER)
        tempList.add(0, "None")
        // The index counts "None" at 0, and a missing name gives -1.
        activity.typeOrFolderSpinnerViewModel.selectedFolderPosition = tempList.indexOf(requestFolder.folderName)
        activity.binding.folderTxtSpinner.setText(requestFolder.folderName)
        foldersObserver.removeObserver(this)
    }
}
