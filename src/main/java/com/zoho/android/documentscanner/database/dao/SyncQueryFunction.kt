/*
 * Runs one of two Sync lookups against a connection passed as an untyped argument, matching rows
 * on syncModel and modelId. queryKind 0 returns every matching row as a MutableList<Sync>. Any
 * other value returns only the highest-priority match, with ties broken by lowest _id, or null.
 * Each path binds syncModel then modelId, resolves all thirteen column indices by name, fills a
 * new Sync field by field, and closes the statement in finally. The result type is Any?, so
 * callers must cast it to List<Sync> or Sync? according to the queryKind they chose.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Sync

/**
 * Implements the function type (Any?) -> Any?, so an instance can be passed wherever a block
 * taking the connection is expected. The three constructor values are read-only, so one instance
 * runs the same query with the same arguments on every invocation.
 */
class SyncQueryFunction(
  public val queryKind: Int,
  public val modelId: Long?,
  public val syncModel: String,
) : (Any?) -> Any? {
  /**
   * p1 must be an SQLiteConnection, and anything else fails the cast with ClassCastException.
   */
  override fun invoke(p1: Any?): Any? {
    // Only 0 selects the list query. Every other value, including negatives, falls to the
    // single-row branch.
    when (queryKind) {
      0 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        // The SQL has no ORDER BY, so rows come back in whatever order SQLite yields them.
        val _sql: String = "SELECT * FROM Sync where syncModel = ? AND modelId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, syncModel)
          _argIndex = 2
          // modelId must be non-null here. A null throws NullPointerException from !! before any
          // row is read, and the finally block still closes the statement.
          _stmt.bindLong(_argIndex, modelId!!)
          val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
          val _columnIndexOfSyncModel: Int = getColumnIndexOrThrow(_stmt, "syncModel")
          val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
          val _columnIndexOfSyncType: Int = getColumnIndexOrThrow(_stmt, "syncType")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
          val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
          val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
          val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
          val _columnIndexOfWaitForParent: Int = getColumnIndexOrThrow(_stmt, "waitForParent")
          val _columnIndexOfNeedToGetChild: Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
          val _columnIndexOfParentRemoteId: Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
          val _columnIndexOfLastExecutedTime: Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
          val _result: MutableList<Sync> = mutableListOf<Sync>()
          while (_stmt.step()) {
            val _item: Sync
            // Each row gets a fresh Sync from the no-argument constructor, filled through its
            // mutable properties. The text columns are read with getText and no isNull check.
            _item = Sync()
            _item._id = _stmt.getLong(_columnIndexOf_id)
            _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
            _item.modelId = _stmt.getLong(_columnIndexOfModelId)
            _item.syncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
            _item.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            _item.imageType = _stmt.getText(_columnIndexOfImageType)
            _item.parentId = _stmt.getLong(_columnIndexOfParentId)
            _item.priority = _stmt.getLong(_columnIndexOfPriority).toInt()
            _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
            // Booleans are stored as integers: any non-zero value such as 1 or 2 reads as true,
            // and 0 reads as false. The toInt() narrowing happens before the comparison, so only
            // the low 32 bits count; a stored 4294967296 would read as false.
            _item.waitForParent = _stmt.getLong(_columnIndexOfWaitForParent).toInt() != 0
            _item.needToGetChild = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
            _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            _item.lastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            _result.add(_item)
          }
          // No match gives an empty list, never null.
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        // Example: matches (_id 3, priority 1), (_id 5, priority 2) and (_id 7, priority 2) sort
        // as 5, 7, 3, so _id 5 is returned. LIMIT 1 stops SQLite from producing the rest.
        val _sql: String = "SELECT * FROM Sync where syncModel = ? AND modelId = ? ORDER BY priority DESC, _id  ASC LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, syncModel)
          _argIndex = 2
          // The same non-null requirement on modelId applies in this branch.
          _stmt.bindLong(_argIndex, modelId!!)
          val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
          val _columnIndexOfSyncModel: Int = getColumnIndexOrThrow(_stmt, "syncModel")
          val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
          val _columnIndexOfSyncType: Int = getColumnIndexOrThrow(_stmt, "syncType")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
          val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
          val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
          val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
          val _columnIndexOfWaitForParent: Int = getColumnIndexOrThrow(_stmt, "waitForParent")
          val _columnIndexOfNeedToGetChild: Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
          val _columnIndexOfParentRemoteId: Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
          val _columnIndexOfLastExecutedTime: Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
          val _result: Sync?
          if (_stmt.step()) {
            val _item: Sync
            _item = Sync()
            _item._id = _stmt.getLong(_columnIndexOf_id)
            _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
            _item.modelId = _stmt.getLong(_columnIndexOfModelId)
            _item.syncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
            _item.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            _item.imageType = _stmt.getText(_columnIndexOfImageType)
            _item.parentId = _stmt.getLong(_columnIndexOfParentId)
            _item.priority = _stmt.getLong(_columnIndexOfPriority).toInt()
            _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
            _item.waitForParent = _stmt.getLong(_columnIndexOfWaitForParent).toInt() != 0
            _item.needToGetChild = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
            _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            _item.lastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            _result = _item
          } else {
            // No match gives null, so callers of this branch must handle a missing row.
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
