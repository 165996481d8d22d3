/*
 * Room data access for the pen_pad_attachment table: bulk insert, delete by id or all, and reads
 * as a plain list or as LiveData that emits again whenever the table changes.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zoho.sign.sdk.database.entity.DatabaseAttachment

@Dao
interface AttachmentDao {
    /**
     * A row whose primary key already exists is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(attachments : List<DatabaseAttachment>)

    @Query("DELETE FROM pen_pad_attachment where id = :attachmentId")
    fun deleteAttachment(attachmentId : String)

    @Query("DELETE FROM pen_pad_attachment")
    fun deleteAll()

    @Query("SELECT * FROM pen_pad_attachment")
    fun getCurrentAttachmentList() : List<DatabaseAttachment>

    @Query("SELECT * FROM pen_pad_attachment")
    fun loadAttachments() : LiveData<List<DatabaseAttachment>>
}
