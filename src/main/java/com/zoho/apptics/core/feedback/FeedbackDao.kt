/*
 * Declares Room access to feedback rows: list all, insert, update, delete by entity or by rowId,
 * and fetch one by rowId.
 */
package com.zoho.apptics.core.feedback

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface FeedbackDao {

    @Query("SELECT * FROM FeedbackEntity")
    fun getAll(): ArrayList<FeedbackEntity>

    /**
     * Under IGNORE, a conflicting insert is skipped and Room returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(feedback: FeedbackEntity): Long

    @Query("DELETE FROM FeedbackEntity WHERE rowId=?")
    fun deleteById(rowId:Int)

    @Update
    fun update(feedback: FeedbackEntity)

    @Delete
    fun delete(feedback: FeedbackEntity)

    @Query("SELECT * FROM FeedbackEntity WHERE rowId=?")
    fun getFeedbackById(rowId:Int): FeedbackEntity?

}
