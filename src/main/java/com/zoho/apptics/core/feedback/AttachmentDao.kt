/*
 * Declares database access for attachment rows linked to a feedback row, including two deletes by
 * feedback row id.
 */
package com.zoho.apptics.core.feedback

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface AttachmentDao {

    @Insert
    fun insertAll(attachments: List<AttachmentEntity>)

    /**
     * Only rows for this feedback row that failed to sync at least three times go; a counter of 2
     * keeps the row.
     */
    @Query("DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3")
    fun deleteAttachmentsWithFailureThreshold(feedbackRowId: Int)

    @Query("DELETE FROM AttachmentEntity where feedbackRowId =?")
    fun deleteByFeedbackRowId(feedbackRowId: Int)

    @Update
    fun update(attachment: AttachmentEntity)

    @Query("SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?")
    fun getByFeedbackRowId(feedbackRowId: Int): ArrayList<AttachmentEntity>

    @Delete
    fun delete(attachment: AttachmentEntity)
}
