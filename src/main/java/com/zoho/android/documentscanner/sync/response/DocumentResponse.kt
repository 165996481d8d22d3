/*
 * Extends BaseResponse with one document's metadata as Gson reads it from the reply. Each var is
 * filled by its SerializedName key, and keys absent from the JSON leave nulls. Resize settings
 * arrive nested, as edit_tools_meta holding resize holding doc_size and orientation.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

import com.zoho.android.documentscanner.sync.models.SignDetails

class DocumentResponse : BaseResponse() {
    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("document_id")
    var documentId: String? = null

    @SerializedName("document_type")
    var documentType: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("resource_status")
    var resourceStatus: Int? = null

    /**
     * statusModifiedTime is private, so unlike created and modified times it cannot be read
     * outside this class.
     */
    @SerializedName("status_modified_time")
    private var statusModifiedTime: Long? = null

    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("edit_tools_meta")
    var editToolsMetaDocResponse: EditToolsMetaDocResponse? = null

    @SerializedName("sign_details")
    var signDetails: SignDetails? = null

    /**
     * Defaults to false, so a reply without is_locked reads as unlocked instead of null.
     */
    @SerializedName("is_locked")
    var isLocked: Boolean = false

    /**
     * Wraps the edit_tools_meta object, where only its resize entry is mapped and Gson skips any
     * other keys inside it.
     */
    class EditToolsMetaDocResponse {

        @SerializedName("resize")
        var resize: ResizeDocResponse? = null
    }

    /**
     * docSize and orientation are kept as the strings sent, and nothing here checks their values.
     */
    class ResizeDocResponse {
        @SerializedName("doc_size")
        var docSize: String? = null

        @SerializedName("orientation")
        var orientation: String? = null
    }
}
