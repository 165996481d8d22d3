/*
 * Wraps one AddFolder under the "folders" key to form the add-folder request body.
 */
package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

internal data class AddFolderRequestBody(
    @SerializedName("folders")
    val folder: AddFolder? = null
)
