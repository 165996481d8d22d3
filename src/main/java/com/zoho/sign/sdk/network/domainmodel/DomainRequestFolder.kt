/*
 * Mutable folder reference whose name may be null while the id defaults to empty.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestFolder(
    var folderName: String? = null,
    var folderId: String = ""
)
