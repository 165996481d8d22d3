/*
 * Maps an add-folder response, or a single folder, into database and domain models, passing the
 * name and id through unchanged.
 */
@file:JvmName("NetworkAddFolderResponseKt")

package com.zoho.sign.sdk.creator.datatransferobject

import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.entity.DatabaseRequestFolder

fun NetworkAddFolderResponse.asDatabaseModel(): List<DatabaseRequestFolder> {
    // A missing folder yields an empty list rather than a list holding a null entry.
    return if (this.folders == null) listOf()
    else listOf(
        DatabaseRequestFolder(
            folders.folderName,
            folders.folderId
        )
    )
}

fun NetworkRequestFolder?.asDomainModel(): DomainRequestFolder? {
    return if (this == null) null
    else DomainRequestFolder(
        folderName, folderId
    )
}
