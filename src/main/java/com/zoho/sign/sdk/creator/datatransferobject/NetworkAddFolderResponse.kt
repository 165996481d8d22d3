/*
 * Gson body for an add-folder call, carrying one folder object under the "folders" key plus the
 * shared response fields.
 */
package com.zoho.sign.sdk.creator.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkAddFolderResponse(
    @SerializedName("folders") @Expose val folders: NetworkRequestFolder? = null,
) : NetworkSignSDKApiResponse()
