package com.zoho.android.documentscanner.wifiShare.model

/** The JSON reply about a document or folder: a code, a status word and a message. */
class FolderDocResponse {
    var code: Int = 0
    var status: String? = null
    var message: String? = null
}
