package com.zoho.android.documentscanner.database.dao

import K3.a_2
import K3.c_2
import com.zoho.android.documentscanner.database.model.Sync

/**
 * Runs one of two Sync queries on the connection passed to invoke. A queryKind of 0 returns every
 * matching row as a list, and any other value returns the single top row or null.
 */
class SyncQueryFunction(
  public val queryKind: Int,
  public val modelId: Long?,
  public val syncModel: String,
) : (Any?) -> Any? {
  /**
   * p1 must be an a_2, and anything else fails the cast with ClassCastException.
   */
  override fun invoke(p1: Any?): Any? {
    when (queryKind) {
      0 -> {
        val _connection: a_2 = p1 as a_2
        val _sql: String = "SELECT * FROM Sync where syncModel = ? AND modelId = ?"
        val _stmt: c_2 = _connection.I0(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.t(_argIndex, syncModel)
          _argIndex = 2
          // modelId!! throws NullPointerException for a null modelId, even though the constructor
          // accepts null.
          _stmt.f(_argIndex, modelId!!)
          // Columns are located by name once, before any rows are read, so the order in which
          // SELECT * returns them does not matter.
          val _columnIndexOf_id: Int = h8.y_2.c(_stmt, "_id")
          val _columnIndexOfSyncModel: Int = h8.y_2.c(_stmt, "syncModel")
          val _columnIndexOfModelId: Int = h8.y_2.c(_stmt, "modelId")
          val _columnIndexOfSyncType: Int = h8.y_2.c(_stmt, "syncType")
          val _columnIndexOfStatus: Int = h8.y_2.c(_stmt, "status")
          val _columnIndexOfImageType: Int = h8.y_2.c(_stmt, "imageType")
          val _columnIndexOfParentId: Int = h8.y_2.c(_stmt, "parentId")
          val _columnIndexOfPriority: Int = h8.y_2.c(_stmt, "priority")
          val _columnIndexOfRemoteId: Int = h8.y_2.c(_stmt, "remoteId")
          val _columnIndexOfWaitForParent: Int = h8.y_2.c(_stmt, "waitForParent")
          val _columnIndexOfNeedToGetChild: Int = h8.y_2.c(_stmt, "needToGetChild")
          val _columnIndexOfParentRemoteId: Int = h8.y_2.c(_stmt, "parentRemoteId")
          val _columnIndexOfLastExecutedTime: Int = h8.y_2.c(_stmt, "lastExecutedTime")
          val _result: MutableList<Sync> = mutableListOf<Sync>()
          // When no rows match, the result is an empty list, never null.
          while (_stmt.F0()) {
            val _item: Sync
            _item = Sync()
            _item._id = _stmt.g0(_columnIndexOf_id)
            _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
            _item.modelId = _stmt.g0(_columnIndexOfModelId)
            // toInt() keeps only the low 32 bits, so a stored 4294967297 reads as 1.
            _item.syncType = _stmt.g0(_columnIndexOfSyncType).toInt()
            _item.status = _stmt.g0(_columnIndexOfStatus).toInt()
            _item.imageType = _stmt.getText(_columnIndexOfImageType)
            _item.parentId = _stmt.g0(_columnIndexOfParentId)
            _item.priority = _stmt.g0(_columnIndexOfPriority).toInt()
            _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
            // Any nonzero stored value reads as true, e.g. 2 becomes true.
            _item.waitForParent = _stmt.g0(_columnIndexOfWaitForParent).toInt() != 0
            _item.needToGetChild = _stmt.g0(_columnIndexOfNeedToGetChild).toInt() != 0
            _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            _item.lastExecutedTime = _stmt.g0(_columnIndexOfLastExecutedTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // This runs on both the normal return and an exception, so the statement is always
          // closed.
          _stmt.close()
        }
      }
      else -> {
        val _connection: a_2 = p1 as a_2
        // The highest priority wins, and equal priorities go to the smaller _id. For example, rows
        // (priority 2, _id 7), (2, 3) and (1, 1) give _id 3.
        val _sql: String = "SELECT * FROM Sync where syncModel = ? AND modelId = ? ORDER BY priority DESC, _id  ASC LIMIT 1"
        val _stmt: c_2 = _connection.I0(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.t(_argIndex, syncModel)
          _argIndex = 2
          _stmt.f(_argIndex, modelId!!)
          val _columnIndexOf_id: Int = h8.y_2.c(_stmt, "_id")
          val _columnIndexOfSyncModel: Int = h8.y_2.c(_stmt, "syncModel")
          val _columnIndexOfModelId: Int = h8.y_2.c(_stmt, "modelId")
          val _columnIndexOfSyncType: Int = h8.y_2.c(_stmt, "syncType")
          val _columnIndexOfStatus: Int = h8.y_2.c(_stmt, "status")
          val _columnIndexOfImageType: Int = h8.y_2.c(_stmt, "imageType")
          val _columnIndexOfParentId: Int = h8.y_2.c(_stmt, "parentId")
          val _columnIndexOfPriority: Int = h8.y_2.c(_stmt, "priority")
          val _columnIndexOfRemoteId: Int = h8.y_2.c(_stmt, "remoteId")
          val _columnIndexOfWaitForParent: Int = h8.y_2.c(_stmt, "waitForParent")
          val _columnIndexOfNeedToGetChild: Int = h8.y_2.c(_stmt, "needToGetChild")
          val _columnIndexOfParentRemoteId: Int = h8.y_2.c(_stmt, "parentRemoteId")
          val _columnIndexOfLastExecutedTime: Int = h8.y_2.c(_stmt, "lastExecutedTime")
          val _result: Sync?
          if (_stmt.F0()) {
            val _item: Sync
            _item = Sync()
            _item._id = _stmt.g0(_columnIndexOf_id)
            _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
            _item.modelId = _stmt.g0(_columnIndexOfModelId)
            _item.syncType = _stmt.g0(_columnIndexOfSyncType).toInt()
            _item.status = _stmt.g0(_columnIndexOfStatus).toInt()
            _item.imageType = _stmt.getText(_columnIndexOfImageType)
            _item.parentId = _stmt.g0(_columnIndexOfParentId)
            _item.priority = _stmt.g0(_columnIndexOfPriority).toInt()
            _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
            _item.waitForParent = _stmt.g0(_columnIndexOfWaitForParent).toInt() != 0
            _item.needToGetChild = _stmt.g0(_columnIndexOfNeedToGetChild).toInt() != 0
            _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            _item.lastExecutedTime = _stmt.g0(_columnIndexOfLastExecutedTime)
            _result = _item
          } else {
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
