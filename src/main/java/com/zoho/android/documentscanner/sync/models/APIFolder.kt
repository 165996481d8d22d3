package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

/**
 * is_locked defaults to false; name, parent id and both times start null.
 */
class APIFolder {

    /*Name of the folder*/
    var name: String? = null

    /*Id of the parent folder*/
    @SerializedName("parent_id")
    var parentId: String? = null


    /*Lock folder*/
    @SerializedName("is_locked")
    var locked: Boolean = false

    /*(Optional)Time when folder was created*/
    @SerializedName("created_time")
    var createdTime: Long? = null

    /*(Optional)Time when folder was modified*/
    @SerializedName("modified_time")
    var modifiedTime: Long? = null
}
