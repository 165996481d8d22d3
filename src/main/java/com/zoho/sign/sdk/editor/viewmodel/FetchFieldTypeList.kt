/*
 * Fetches the available field types, builds the field-type map from them, publishes the list to
 * fieldTypeList, and reports the outcome on editorNetworkState under "get_field_types".
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorViewModel.fetchFieldTypeList() {
    val response = getZssdkRepository().fetchFieldTypeList()
    when (response) {
        is Success -> {
            val mutableList = response.data as MutableList<*>
            // The map is filled before fieldTypeList is set, so observers of the list see a
            // populated map.
            populateFieldTypesMap(mutableList)
            fieldTypeList.value = response.data
            editorNetworkState.value = NetworkState.success(response.message, "get_field_types")
        }

        is Failure -> {
            editorNetworkState.value = NetworkState.error(response.e, "get_field_types")
        }
    }
}
