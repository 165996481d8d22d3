/*
 * Document-level edit metadata that holds only an optional resize setting.
 */
package com.zoho.android.documentscanner.sync.models

class EditToolsMetaDocument {
    var resize: ResizeDocument? = null
}
