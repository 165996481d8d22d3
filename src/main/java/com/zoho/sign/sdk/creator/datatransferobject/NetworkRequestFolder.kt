/*
 * Gson model of one folder, with a nullable name and an id that defaults to an empty string.
 */
package com.zoho.sign.sdk.creator.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkRequestFolder(
    @SerializedName("folder_name") @Expose var folderName: String? = null,
    @SerializedName("folder_id") @Expose var folderId: String = "",
)
