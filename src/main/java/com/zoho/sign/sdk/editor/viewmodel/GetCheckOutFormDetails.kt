/*
 * Loads checkout form details and records whether checkout is configured. When it is not, entries
 * in the checkout category are removed from fieldTypeList, so the field types must already be
 * loaded for that removal to happen; a null or empty list is left alone. The outcome is reported
 * under "get_check_out_form_field".
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorViewModel.getCheckOutFormDetails() {
    when (val response = getZssdkRepository().getCheckoutFormDetails()) {
        is Success -> {
            // An empty successful response counts as unconfigured; details are appended rather
            // than replaced, so repeated calls accumulate entries.
            isCheckOutConfigured = response.data.isNotEmpty()
            checkOutFormDetails.addAll(response.data)
            if (!isCheckOutConfigured) {
                // Drop checkout fields from the field type list when checkout isn't configured
                fieldTypeList.value?.takeIf { it.isNotEmpty() }?.let {
                    // A copy is edited and reassigned, so observers are notified of a new list.
                    val tempFieldTypeList = ArrayList(this.fieldTypeList.value!!)
                    // Matching is a case-insensitive substring test, so any category containing
                    // "checkout" is removed.
                    tempFieldTypeList.removeIf { fieldType -> fieldType.fieldCategory.contains("checkout", ignoreCase = true) }
                    fieldTypeList.value = tempFieldTypeList
                }
            }
            editorNetworkState.value = NetworkState.success(apiName = "get_check_out_form_field")
        }

        is Failure -> {
            // Only error code 14003 clears the flag; other failures keep its previous value.
            if (response.e.errorCode == 14003) {
                isCheckOutConfigured = false
            }
            editorNetworkState.value = NetworkState.error(response.e, "get_check_out_form_field")
        }
    }
}
