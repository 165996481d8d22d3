/*
 * Room data access for the uploaded_document table, with single and list inserts, deletes, and a
 * blocking read beside a LiveData read that re-emits on table changes.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zoho.sign.sdk.database.entity.DatabaseUploadedDocument

@Dao
interface DocumentDao {

    /**
     * Uses Room's default ABORT strategy, so a duplicate primary key fails, unlike insertList,
     * which replaces.
     */
    @Insert
    fun insert(document : DatabaseUploadedDocument)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(documents : List<DatabaseUploadedDocument>)

    @Query("DELETE FROM uploaded_document where id = :documentId")
    fun deleteById(documentId : String)

    @Query("DELETE FROM uploaded_document")
    fun delete()

    @Query("SELECT * FROM uploaded_document")
    fun loadAllDocuments() : List<DatabaseUploadedDocument>

    @Query("SELECT * FROM uploaded_document")
    fun loadUploadedDocuments() : LiveData<List<DatabaseUploadedDocument>>
}
