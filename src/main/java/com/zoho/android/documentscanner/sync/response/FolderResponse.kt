/*
 * Maps one folder record on top of BaseResponse. It holds the folder's id, name and parent id, a
 * resource status with the time that status changed, and its creation and modification times.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class FolderResponse : BaseResponse() {

    @SerializedName("folder_id")
    var folderId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("resource_status")
    var resourceStatus: Int? = null

    @SerializedName("status_modified_time")
    var statusModifiedTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("created_time")
    var createdTime: Long? = null

    /**
     * Starts as false rather than null, so a folder with no is_locked key reads as unlocked.
     */
    @SerializedName("is_locked")
    var isLocked: Boolean? = false
}
