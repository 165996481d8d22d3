/*
 * Runs one of four fixed SQL statements on a given SQLite connection, binding the two numeric
 * arguments into whichever statement kind selects. Each branch prepares its statement, binds its
 * values, steps it and closes it in a finally block, so the statement is released even when
 * binding or reading throws. The read branches map columns by name into Notification or Sync
 * objects, while the write branches return Unit. Because the result is typed Any?, callers must
 * cast it to match the kind they built.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.database.model.Notification
import com.zoho.android.documentscanner.database.model.Sync

/**
 * Connection action for DAO statements bound with one int and one long argument.
 * [kind] selects the statement:
 *   0. UPDATE Document languageCode (returns Unit)
 *   1. SELECT a Notification by modelType and modelId (returns the Notification or null)
 *   2. SELECT up to 10 tag Syncs by parentId and syncType (returns a list)
 *   otherwise UPDATE Sync status (returns Unit)
 */
class DaoConnectionAction(
    val intArg: Int,
    val longArg: Long,
    val kind: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * Swaps the argument order and fixes kind to 2, the tag Sync query; for example
     * DaoConnectionAction(5L, 3) binds parentId 5 and syncType 3.
     */
    constructor(longArg: Long, intArg: Int) : this(intArg, longArg, 2)

    @Suppress("CyclomaticComplexMethod")
    override fun invoke(conn: SQLiteConnection): Any? = when (kind) {
        0 -> {
            val statement = conn.prepare("UPDATE Document SET languageCode = ? WHERE  _id=?")
            try {
                // languageCode is bound as the widened intArg, and longArg is the Document _id.
                statement.bindLong(1, intArg.toLong())
                statement.bindLong(2, longArg)
                // A single step executes the UPDATE, and its Boolean result is ignored.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        1 -> {
            // Both bound values are non-null longs, so IS compares here just as = would.
            val statement = conn.prepare("SELECT * FROM Notification WHERE modelType IS ? AND modelId IS ?")
            val notification: Notification?
            try {
                statement.bindLong(1, intArg.toLong())
                statement.bindLong(2, longArg)
                // Column positions are resolved once before stepping; a missing column throws, and
                // the finally block still closes the statement.
                val idIndex = getColumnIndexOrThrow(statement, "_id")
                val modelTypeIndex = getColumnIndexOrThrow(statement, "modelType")
                val modelIdIndex = getColumnIndexOrThrow(statement, "modelId")
                val readIndex = getColumnIndexOrThrow(statement, "read")
                val msgIndex = getColumnIndexOrThrow(statement, "msg")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                // Only the first matching row is read; any further matches are ignored, and no
                // match yields null.
                if (statement.step()) {
                    notification = Notification()
                    notification._id = statement.getLong(idIndex)
                    notification.modelType = statement.getLong(modelTypeIndex).toInt()
                    notification.modelId = statement.getLong(modelIdIndex)
                    // SQLite has no boolean type, so a stored integer maps to true whenever it is
                    // nonzero.
                    notification.read = statement.getLong(readIndex).toInt() != 0
                    notification.msg = statement.getText(msgIndex)
                    notification.title = statement.getText(titleIndex)
                    notification.remoteId = statement.getText(remoteIdIndex)
                    notification.status = statement.getLong(statusIndex).toInt()
                } else {
                    notification = null
                }
            } finally {
                statement.close()
            }
            notification
        }
        2 -> {
            // syncModel is fixed to TAG and the limit to 10, so at most ten rows return; longArg
            // binds parentId and intArg binds syncType.
            val statement = conn.prepare("SELECT * FROM Sync where syncModel = ? AND parentId = ? AND syncType = ? LIMIT ?")
            val list: ArrayList<Sync>
            try {
                statement.bindText(1, "TAG")
                statement.bindLong(2, longArg)
                statement.bindLong(3, intArg.toLong())
                statement.bindLong(4, 10L)
                val idIndex = getColumnIndexOrThrow(statement, "_id")
                val syncModelIndex = getColumnIndexOrThrow(statement, "syncModel")
                val modelIdIndex = getColumnIndexOrThrow(statement, "modelId")
                val syncTypeIndex = getColumnIndexOrThrow(statement, "syncType")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val imageTypeIndex = getColumnIndexOrThrow(statement, "imageType")
                val parentIdIndex = getColumnIndexOrThrow(statement, "parentId")
                val priorityIndex = getColumnIndexOrThrow(statement, "priority")
                val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                val waitForParentIndex = getColumnIndexOrThrow(statement, "waitForParent")
                val needToGetChildIndex = getColumnIndexOrThrow(statement, "needToGetChild")
                val parentRemoteIdIndex = getColumnIndexOrThrow(statement, "parentRemoteId")
                val lastExecutedTimeIndex = getColumnIndexOrThrow(statement, "lastExecutedTime")
                // The list is created only after every column lookup succeeds, and a query with no
                // rows returns it empty rather than null.
                list = ArrayList()
                while (statement.step()) {
                    val sync = Sync()
                    sync._id = statement.getLong(idIndex)
                    sync.syncModel = statement.getText(syncModelIndex)
                    sync.modelId = statement.getLong(modelIdIndex)
                    sync.syncType = statement.getLong(syncTypeIndex).toInt()
                    sync.status = statement.getLong(statusIndex).toInt()
                    sync.imageType = statement.getText(imageTypeIndex)
                    sync.parentId = statement.getLong(parentIdIndex)
                    sync.priority = statement.getLong(priorityIndex).toInt()
                    sync.remoteId = statement.getText(remoteIdIndex)
                    // The same nonzero-to-true mapping applies to waitForParent and
                    // needToGetChild.
                    sync.waitForParent = statement.getLong(waitForParentIndex).toInt() != 0
                    sync.needToGetChild = statement.getLong(needToGetChildIndex).toInt() != 0
                    sync.parentRemoteId = statement.getText(parentRemoteIdIndex)
                    sync.lastExecutedTime = statement.getLong(lastExecutedTimeIndex)
                    list.add(sync)
                }
            } finally {
                statement.close()
            }
            list
        }
        else -> {
            // intArg becomes the new status and longArg selects the Sync row by _id.
            val statement = conn.prepare("UPDATE Sync SET status = ? where _id = ? ")
            try {
                statement.bindLong(1, intArg.toLong())
                statement.bindLong(2, longArg)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}
