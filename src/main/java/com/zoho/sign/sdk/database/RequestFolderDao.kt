/*
 * Declares folder storage: insert a list, observe or read all folders, count them, and delete.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

interface RequestFolderDao {
    fun insertFolders(folderList: List<DatabaseRequestFolder>)

    fun observeFolders(): LiveData<List<DatabaseRequestFolder>>

    fun getAllFolders(): List<DatabaseRequestFolder>

    fun delete()

    fun getFolderCount(): Int
}
