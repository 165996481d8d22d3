/*
 * Maps stored request folders to DomainRequestFolder objects, keeping their order.
 */
@file:JvmName("DatabaseRequestFolderKt")

package com.zoho.sign.sdk.database

import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

fun List<DatabaseRequestFolder>.toDomainRequestFolders(): ArrayList<DomainRequestFolder> {
    // An empty input list yields an empty ArrayList.
    return ArrayList(map { folder ->
        DomainRequestFolder(
            folder.folderName,
            folder.folderId
        )
    })
}
