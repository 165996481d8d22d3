/*
 * Fills the request type name list once and restores a type already set on the request. It
 * collects the names and records the matching type's id, then sorts them case-insensitively,
 * applies the chosen name's index and text, and removes itself.
 */
package com.zoho.sign.sdk.creator.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.extension.getStringValue
import java.util.Collections

internal class AddedTypeObserver(
    private val tempList: ArrayList<String>,
    private val activity: SignSDKCreatorActivity,
    private val requestType: DomainRequestType,
    private val typesObserver: LiveData<List<DomainRequestType>>): Observer<List<DomainRequestType>> {

    override fun onChanged(t: List<DomainRequestType>) {
        t?.map { type ->
            tempList.add(type.typeName.getStringValue())
            if (type.typeName == requestType.typeName) activity.typeOrFolderSpinnerViewModel.selectedRequestTypeId = type.typeId
        }
        // No "None" entry is added here, so the indexes line up with the sorted names directly.
        Collections.sort(tempList,String.CASE_INSENSITIVE_ORDER)
        activity.typeOrFolderSpinnerViewModel.selectedTypePosition = tempList.indexOf(requestType.typeName)
        activity.binding.docTypeTxtSpinner.setText(requestType.typeName)
        typesObserver.removeObserver(this)
    }
}
