/*
 * Holds a folder's id and optional name; a new instance has a null name and an empty id.
 */
package com.zoho.sign.sdk.creator.domainmodel

data class DomainRequestFolder(
    var folderName: String? = null,
    var folderId: String = "",
)
