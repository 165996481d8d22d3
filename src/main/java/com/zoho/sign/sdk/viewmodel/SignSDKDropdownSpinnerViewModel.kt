/*
 * Keeps a dropdown's values and its chosen default across configuration changes, and exposes the
 * spinner text as LiveData. The selected position starts at -1, before any choice is made.
 */
package com.zoho.sign.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue

internal class SignSDKDropdownSpinnerViewModel: ViewModel() {

    var dropdownValueList : MutableList<DomainDropDownValue>
    var dropdownDefaultValue = ""
    var selectedDefaultValuePosition = -1
    var defaultValueSpinnerText : MutableLiveData<String>

    init {
        dropdownValueList = mutableListOf()
        defaultValueSpinnerText = MutableLiveData()
    }
}
