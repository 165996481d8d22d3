/*
 * Gson-mapped folder reference with a nullable folder_name and a folder_id that defaults to an
 * empty string rather than null; both fields are mutable.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkRequestFolder(

    @field:Expose
    @field:SerializedName("folder_name")
    var folderName: String? = null,

    @field:Expose
    @field:SerializedName("folder_id")
    var folderId: String = ""
)
