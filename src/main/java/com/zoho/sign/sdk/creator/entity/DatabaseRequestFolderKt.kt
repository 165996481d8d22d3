/*
 * Maps stored request folder rows to domain folders, one per row in order; an empty list yields an
 * empty list.
 */
@file:JvmName("DatabaseRequestFolderKt")

package com.zoho.sign.sdk.creator.entity

import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder

fun List<DatabaseRequestFolder>.asDomainModel(): List<DomainRequestFolder> =
    map {
        DomainRequestFolder(
            folderName = it.folderName,
            folderId = it.folderId
        )
    }
