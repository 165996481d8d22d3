package com.zoho.apptics.core.feedback

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FeedbackEntity")
internal class FeedbackEntity(
    val deviceRowId: Int,
    val userRowId: Int
) {
    /**
     * Left at 0 until stored; inserts turn 0 into a new id.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    var syncFailedCounter: Int = 0

    var feedbackId: Long = -1

    var feedInfoJson: String = ""

    var guestMam: String = ""
}
