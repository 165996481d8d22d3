/*
 * Room entity for one workflow item per row in the WorkFlowItems table; the constructor fields and
 * the body properties alike become columns, _id is assigned on insert when left null, and the Date
 * fields pass through the Converters timestamp functions.
 */
package com.zoho.android.documentscanner.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.ArrayList
import java.util.Date

@Entity(
    tableName = "WorkFlowItems",
    indices = [Index(value = ["orderIndex"])]
)
data class WorkFlowItems(
    @PrimaryKey(autoGenerate = true)
    var _id: Int? = null,
    var workParentFlowID: String? = null,
    var appID: Int? = null,
    var appName: String? = null,
    var folderName: String? = "/..",
    var folderID: String = "",
    var fileFormat: String? = null,
    var emailContactList: ArrayList<String> = ArrayList()
) {
    var remoteWorkFlowActionId: String? = null
    var isCompleted: Boolean = false
    var isLoading: Boolean = false
    var isSuccess: Boolean = false
    var removed: Boolean = false
    var updated: Boolean = false
    /**
     * Indexed by the entity annotation, so queries filtering or sorting on this column can use the
     * index.
     */
    var orderIndex: Double = 0.0

    var uploadWorkFlowRemoteVer: Date? = null
    var uploadWorkFlowLocalVer: Date? = null
}
