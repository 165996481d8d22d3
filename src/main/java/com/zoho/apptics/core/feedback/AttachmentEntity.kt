/*
 * Room table row for one file attached to a feedback row; a rowId of 0 lets the database assign
 * the key.
 */
package com.zoho.apptics.core.feedback

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal class AttachmentEntity(
    val feedbackRowId: Int
) {
    @PrimaryKey(true)
    var rowId: Int = 0
    var fileUri: String = ""
    var isLogFile: Boolean = false
    var isDiagnosticsFile: Boolean = false
    var isImageFile: Boolean = false
    var syncFailedCounter: Int = 0
}
