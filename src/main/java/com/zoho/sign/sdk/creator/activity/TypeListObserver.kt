/*
 * Appends request type names from the first emission to the shared list, shows the selected type
 * in the type field, and then stops observing.
 */
package com.zoho.sign.sdk.creator.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.extension.getStringValue

internal class TypeListObserver(
    private val typeList: ArrayList<String>,
    private val activity: SignSDKCreatorActivity,
    private val typesObserver: LiveData<List<DomainRequestType>>): Observer<List<DomainRequestType>> {

    override fun onChanged(t: List<DomainRequestType>) {
        t?.map { type -> typeList.add(type.typeName.getStringValue()) }
        if(!typeList.isNullOrEmpty()) {
            // Default to the "Others" type when nothing is selected yet
            if(activity.typeOrFolderSpinnerViewModel.selectedTypePosition == -1)
                // If there is no "Others" entry, this stores -1, and the range check below then
                // skips setting the text.
                activity.typeOrFolderSpinnerViewModel.selectedTypePosition = typeList.indexOf("Others")
            if(activity.typeOrFolderSpinnerViewModel.selectedTypePosition in typeList.indices)
                activity.binding.docTypeTxtSpinner.setText(typeList[activity.typeOrFolderSpinnerViewModel.selectedTypePosition])
        }
        // Unregistering here keeps later emissions from appending the names a second time.
        typesObserver.removeObserver(this)
    }
}
