/*
 * Maps one resource record: its ids, parent, name, types, status, times and lock state. It nests
 * edit tool metadata, which in turn holds resize settings for document size and orientation.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class Resources {
    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("document_type")
    var documentType: String? = null

    @SerializedName("edit_tools_meta")
    var editToolsMeta: EditToolsMetaDocResponse? = null

    /**
     * Unlike its sibling fields, this one is non-null and defaults to false, so a missing key
     * reads as unlocked rather than null.
     */
    @SerializedName("is_locked")
    var isLocked: Boolean = false

    @SerializedName("is_tagged")
    private var isTagged: Boolean? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("resource_id")
    var resourceId: String? = null

    @SerializedName("resource_status")
    var resourceStatus: Int? = null

    @SerializedName("resource_type")
    private var resourceType: String? = null

    @SerializedName("status_modified_time")
    private var statusModifiedTime: Long? = null


    /**
     * Nested holder reached through editToolsMeta. Its resize entry stays null when the key is
     * absent.
     */
    class EditToolsMetaDocResponse {

        @SerializedName("resize")
        var resize: ResizeDocResponse? = null

    }

    /**
     * Resize settings kept as plain strings, with no checking of their values.
     */
    class ResizeDocResponse {

        @SerializedName("doc_size")
        var docSize: String? = null

        @SerializedName("orientation")
        var orientation: String? = null

    }

}
