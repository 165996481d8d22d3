/*
 * Appends folder names from the first emission to the shared list, shows the selected folder in
 * the folder field, and then stops observing.
 */
package com.zoho.sign.sdk.creator.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.extension.getStringValue

internal class FolderListObserver(
    private val folderList: ArrayList<String>,
    private val activity: SignSDKCreatorActivity,
    private val foldersObserver: LiveData<List<DomainRequestFolder>>): Observer<List<DomainRequestFolder>> {

    override fun onChanged(t: List<DomainRequestFolder>) {
        t?.map { folder -> folderList.add(folder.folderName.getStringValue()) }
        if(!folderList.isNullOrEmpty()) {
            // Default to the first folder when nothing is selected yet
            if(activity.typeOrFolderSpinnerViewModel.selectedFolderPosition == -1)
                activity.typeOrFolderSpinnerViewModel.selectedFolderPosition = 0
            // This guards against a stored position past the end of the list, for example position
            // 5 with 3 names. In that case the field text is left unchanged.
            if(folderList.size > activity.typeOrFolderSpinnerViewModel.selectedFolderPosition)
                activity.binding.folderTxtSpinner.setText(folderList[activity.typeOrFolderSpinnerViewModel.selectedFolderPosition])
        }
        // Removing the observer after the first call keeps later LiveData updates from appending
        // duplicate names.
        foldersObserver.removeObserver(this)
    }
}
