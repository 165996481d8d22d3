package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * isLocked is the only non-null field, defaulting to false. Every other value stays null when
 * absent.
 */
class Resources {
    @c_2("created_time")
    var createdTime: Long? = null

    @c_2("document_type")
    var documentType: String? = null

    @c_2("edit_tools_meta")
    var editToolsMeta: EditToolsMetaDocResponse? = null

    /**
     * Because of the false default, a missing value cannot be told apart from an explicit false.
     */
    @c_2("is_locked")
    var isLocked: Boolean = false

    @c_2("is_tagged")
    private var is_tagged: Boolean? = null

    @c_2("modified_time")
    var modifiedTime: Long? = null

    @c_2("name")
    var name: String? = null

    @c_2("parent_id")
    var parentId: String? = null

    @c_2("resource_id")
    var resourceId: String? = null

    @c_2("resource_status")
    var resourceStatus: Int? = null

    @c_2("resource_type")
    private var resource_type: String? = null

    @c_2("status_modified_time")
    private var status_modified_time: Long? = null


    /**
     * Nested, not inner, so instances hold no reference to an enclosing Resources.
     */
    class EditToolsMetaDocResponse {

        @c_2("resize")
        var resize: ResizeDocResponse? = null

    }

    class ResizeDocResponse {

        @c_2("doc_size")
        var docSize: String? = null

        @c_2("orientation")
        var orientation: String? = null

    }

}
