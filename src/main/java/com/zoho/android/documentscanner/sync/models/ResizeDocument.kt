package com.zoho.android.documentscanner.sync.models

/**
 * doc_size and orientation are plain strings; no allowed values are enforced here.
 */
class ResizeDocument {
    var doc_size: String? = null
    var orientation: String? = null
}
