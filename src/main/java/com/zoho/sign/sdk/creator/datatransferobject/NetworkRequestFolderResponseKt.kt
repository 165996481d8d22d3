/*
 * Turns a folder-list response into domain or database lists, mapping each folder's name and id in
 * the order received.
 */
@file:JvmName("NetworkRequestFolderResponseKt")

package com.zoho.sign.sdk.creator.datatransferobject

import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.entity.DatabaseRequestFolder

// Gson may leave the list null despite its declared type
fun NetworkRequestFoldersResponse.asDomainModel(): List<DomainRequestFolder> {
    // An empty or absent list returns an empty result at once; otherwise two folders, for example,
    // give two models.
    return if (this.folders.isNullOrEmpty()) listOf()
    else this.folders.map {
        DomainRequestFolder(it.folderName, it.folderId)
    }
}

fun NetworkRequestFoldersResponse.asDatabaseModel(): List<DatabaseRequestFolder> {
    return if (this.folders.isNullOrEmpty()) listOf()
    else this.folders.map {
        DatabaseRequestFolder(it.folderName, it.folderId)
    }
}
