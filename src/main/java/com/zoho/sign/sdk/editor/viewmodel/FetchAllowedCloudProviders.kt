/*
 * Fetches the cloud providers the editor may use, passes them to assignCloudProviders, and reports
 * success or failure on editorNetworkState under the API name "api_get_allowed_cloud_providers".
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorViewModel.fetchAllowedCloudProviders() {
    val response = getZssdkRepository().fetchAllowedCloudProviders()
    when (response) {
        is Success -> {
            // The cast only checks that data is a List; element types are not verified here.
            val providers = response.data as List<*>
            assignCloudProviders(providers)
            editorNetworkState.value = NetworkState.success(response.message, "api_get_allowed_cloud_providers")
        }

        is Failure -> {
            editorNetworkState.value = NetworkState.error(response.e, "api_get_allowed_cloud_providers")
        }
    }
}
