/*
 * Builds the list of action types shown in a bottom sheet from an array of display names and
 * publishes it through LiveData. Each entry's type and icon come from its position in the array.
 * The title, option names, selection and clear-filter fields only hold state and have no logic
 * here.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.bottomsheetdialogfragment.DomainActionType
import com.zoho.sign.sdk.extension.ActionType

internal class ZSSDKActionTypeViewModel : ViewModel() {

    private val sdkRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    var actionTypeList = MutableLiveData<ArrayList<DomainActionType>>()
    var bottomSheetTitle: String? = null
    lateinit var upActionTypeList: Array<String>
    var selectedActionType: String? = null
    var showClearFilter: Boolean = false

    fun buildActionTypeList(actionTypeStatusArray: Array<String>) {
        val domainActionTypeList = ArrayList<DomainActionType>()
        // The position in the status array decides the action type and its icon.
        for (actionTypeIndex in actionTypeStatusArray.indices) {
            // Indices 0 to 4 map in order to SIGN, INPERSONSIGN, APPROVER, MANAGE and VIEW. Any
            // further index falls back to SIGN, so a six-name array yields two SIGN entries.
            val actionType = when (actionTypeIndex) {
                0 -> ActionType.SIGN
                1 -> ActionType.INPERSONSIGN
                2 -> ActionType.APPROVER
                3 -> ActionType.MANAGE
                4 -> ActionType.VIEW
                else -> ActionType.SIGN
            }
            // Icons follow the same index order and the same fallback, which keeps each icon
            // matched to its type.
            val icon = when (actionTypeIndex) {
                0 -> R.drawable.ic_action_signer
                1 -> R.drawable.ic_action_in_person
                2 -> R.drawable.ic_action_approver
                3 -> R.drawable.ic_action_manages_recipient
                4 -> R.drawable.ic_action_receives_a_copy
                else -> R.drawable.ic_action_signer
            }
            // The display name is the array entry at the same index, so the names must be given in
            // the order the type mapping expects.
            val domainActionType = DomainActionType(
                actionType = actionType, actionTypeName = actionTypeStatusArray[actionTypeIndex], actionTypeImage = icon
            )
            domainActionTypeList.add(domainActionType)
        }
        // postValue hands the list to the main thread, so this may be called from a background
        // thread. An empty array posts an empty list.
        actionTypeList.postValue(domainActionTypeList)
    }
}
