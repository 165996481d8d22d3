/*
 * Holds the folder name that is serialized as "folder_name" in an add-folder request.
 */
package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

internal data class AddFolder(
    @SerializedName("folder_name")
    var folderName: String? = null
)
