package com.zoho.sign.sdk.database

import androidx.room.K_2

interface RequestFolderDao {
    fun insertFolders(folderList: List<DatabaseRequestFolder>)

    fun observeFolders(): K_2<List<DatabaseRequestFolder>>

    /**
     * Returns a snapshot synchronously, unlike observeFolders.
     */
    fun getAllFolders(): List<DatabaseRequestFolder>

    fun delete()

    fun getFolderCount(): Int
}
