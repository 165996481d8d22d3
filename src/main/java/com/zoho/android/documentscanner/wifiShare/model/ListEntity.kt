package com.zoho.android.documentscanner.wifiShare.model

/** One entry of the Wi-Fi share listing: a folder ("/Name/") or a document's PDF ("/Folder/Name.pdf"). */
class ListEntity {
    var name: String? = null
    var path: String? = null
    /** The PDF's size in bytes as text; folders leave it unset. */
    var size: String? = null
}
