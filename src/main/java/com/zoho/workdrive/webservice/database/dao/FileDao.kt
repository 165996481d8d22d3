/*
 * Declares operations on FileInfo records: lookups, inserts, an update, a count and several
 * deletions. Most are suspend functions, but findFile, updateFile, deleteFile and removeFile are
 * plain functions that run on the caller's thread.
 */
package com.zoho.workdrive.webservice.database.dao

import com.zoho.workdrive.webservice.data.model.FileInfo

interface FileDao {

    suspend fun getAllFiles(): List<FileInfo>

    suspend fun getFileById(id: String): FileInfo?

    fun findFile(query: String): FileInfo?

    suspend fun insertFiles(files: List<FileInfo>)

    suspend fun insertFile(file: FileInfo)

    fun updateFile(file: FileInfo)

    suspend fun deleteAllFiles()

    suspend fun getFileCount(): Int

    fun deleteFile(id: String)

    fun removeFile(query: String)

    suspend fun getFileIds(): List<String>

    suspend fun deleteFiles(parentId: String)

    suspend fun deleteFavouriteFiles()

    suspend fun deleteLabelFiles()

    suspend fun deleteRecentFiles()
}
