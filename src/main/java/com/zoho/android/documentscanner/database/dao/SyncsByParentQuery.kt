/*
 * Reads the Sync rows that share a given parentId, syncModel and syncType and maps each one into a
 * Sync object. Because it implements Function1 over SQLiteConnection, an instance can be passed
 * straight to performBlocking as the block, which is how SyncDao_Impl.getByTypeAndModel uses it.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.database.model.Sync

/**
 * The three filter values are fixed at construction, so an instance always runs the same query and
 * can be invoked more than once.
 */
class SyncsByParentQuery (val parentId:Long,val syncModel: String,val syncType: Int): Function1<SQLiteConnection, List<Sync>> {
    override fun invoke(connection: SQLiteConnection): List<Sync> {
        val query = "SELECT * FROM Sync where parentId = ? and syncModel = ? and syncType = ?"
        // use closes the statement when the block ends or throws, and the list is fully built
        // before the statement is released.
        return connection.prepare(query).use { stmt ->
            stmt.bindLong(1, parentId)
            stmt.bindText(2, syncModel)
            // Bind indices 1 to 3 follow the order of the placeholders in the query; syncType is
            // widened to Long for binding.
            stmt.bindLong(3, syncType.toLong())

            val idIndex = getColumnIndexOrThrow(stmt, "_id")
            val syncModelIndex = getColumnIndexOrThrow(stmt, "syncModel")
            val modelIdIndex = getColumnIndexOrThrow(stmt, "modelId")
            val syncTypeIndex = getColumnIndexOrThrow(stmt, "syncType")
            val statusIndex = getColumnIndexOrThrow(stmt, "status")
            val imageTypeIndex = getColumnIndexOrThrow(stmt, "imageType")
            val parentIdIndex = getColumnIndexOrThrow(stmt, "parentId")
            val priorityIndex = getColumnIndexOrThrow(stmt, "priority")
            val remoteIdIndex = getColumnIndexOrThrow(stmt, "remoteId")
            val waitForParentIndex = getColumnIndexOrThrow(stmt, "waitForParent")
            val needToGetChildIndex = getColumnIndexOrThrow(stmt, "needToGetChild")
            val parentRemoteIdIndex = getColumnIndexOrThrow(stmt, "parentRemoteId")
            val lastExecutedTimeIndex = getColumnIndexOrThrow(stmt, "lastExecutedTime")

            val result = ArrayList<Sync>()
            // The query has no ORDER BY, so rows arrive in whatever order SQLite steps them. When
            // nothing matches, the result is an empty list, not null.
            while (stmt.step()) {
                val item = Sync()
                item._id = stmt.getLong(idIndex)
                item.syncModel = stmt.getText(syncModelIndex)
                item.modelId = stmt.getLong(modelIdIndex)
                item.syncType = stmt.getLong(syncTypeIndex).toInt()
                item.status = stmt.getLong(statusIndex).toInt()
                item.imageType = stmt.getText(imageTypeIndex)
                item.parentId = stmt.getLong(parentIdIndex)
                item.priority = stmt.getLong(priorityIndex).toInt()
                item.remoteId = stmt.getText(remoteIdIndex)
                // Any nonzero stored value reads as true, and only 0 reads as false.
                item.waitForParent = stmt.getLong(waitForParentIndex)
                    .toInt() != 0
                item.needToGetChild = stmt.getLong(needToGetChildIndex)
                    .toInt() != 0
                item.parentRemoteId =
                    stmt.getText(parentRemoteIdIndex)
                item.lastExecutedTime =
                    stmt.getLong(lastExecutedTimeIndex)
                result.add(item)
            }
            result
        }
    }
}
