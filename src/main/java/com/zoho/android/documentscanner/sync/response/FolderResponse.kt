package com.zoho.android.documentscanner.sync.response

import S9.c_2

class FolderResponse : BaseResponse() {

    @c_2("folder_id")
    var folderId: String? = null

    @c_2("name")
    var name: String? = null

    @c_2("parent_id")
    var parentId: String? = null

    @c_2("resource_status")
    var resourceStatus: Int? = null

    @c_2("status_modified_time")
    var statusModifiedTime: Long? = null

    @c_2("modified_time")
    var modifiedTime: Long? = null

    @c_2("created_time")
    var createdTime: Long? = null

    /**
     * Nullable but starts as false, so a folder reads as unlocked unless another value, including
     * null, is assigned.
     */
    @c_2("is_locked")
    var isLocked: Boolean? = false
}
