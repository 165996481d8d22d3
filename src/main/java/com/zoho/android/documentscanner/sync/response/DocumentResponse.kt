package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

import com.zoho.android.documentscanner.sync.models.SignDetails

class DocumentResponse : BaseResponse() {
    @JsonFieldName("parent_id")
    var parent_id: String? = null

    @JsonFieldName("document_id")
    var document_id: String? = null

    @JsonFieldName("document_type")
    var document_type: String? = null

    @JsonFieldName("name")
    var name: String? = null

    @JsonFieldName("resource_status")
    var resource_status: Int? = null

    @JsonFieldName("status_modified_time")
    private var status_modified_time: Long? = null

    @JsonFieldName("created_time")
    var created_time: Long? = null

    @JsonFieldName("modified_time")
    var modified_time: Long? = null

    /**
     * Defaults to null, and resize inside it can also be null, so both need checks.
     */
    @JsonFieldName("edit_tools_meta")
    var editToolsMetaDocResponse: EditToolsMetaDocResponse? = null

    @JsonFieldName("sign_details")
    var sign_details: SignDetails? = null

    /**
     * Unlike every other field here, this is non-null and starts false, so it never needs a null
     * check.
     */
    @JsonFieldName("is_locked")
    var is_locked: Boolean = false

    /**
     * This is a nested class, not an inner one, so it holds no reference to the enclosing response
     * and can be built on its own.
     */
    class EditToolsMetaDocResponse {

        @JsonFieldName("resize")
        var resize: ResizeDocResponse? = null
    }

    /**
     * Also nested rather than inner. Both values are plain nullable strings.
     */
    class ResizeDocResponse {
        @JsonFieldName("doc_size")
        var doc_size: String? = null

        @JsonFieldName("orientation")
        var orientation: String? = null
    }
}
