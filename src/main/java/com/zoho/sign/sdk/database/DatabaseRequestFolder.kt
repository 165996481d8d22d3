/*
 * Holds one request folder; folderName may be null while folderId defaults to empty.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseRequestFolder(
    var folderName: String? = null,
    var folderId : String = "",
)
