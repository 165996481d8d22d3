package com.zoho.sign.sdk.creator.entity

/**
 * folderId is non-null with an empty default; folderName alone may be null.
 */
data class DatabaseRequestFolder(
    var folderName: String? = null,
    var folderId: String = ""
)
