/*
 * Executes one parameterized SQL statement against a SQLiteConnection and selects the statement
 * from queryIndex at each call. The constructor only stores the three values, and invoke reads
 * them without changing them, so one instance runs the same statement each time it is invoked.
 * Each branch follows the same order: cast the argument, prepare the statement, bind the text
 * parameters, step, then close the statement in a finally block. Twelve branches update rows, one
 * deletes Sync rows, and index 10 maps one matching Sync row into a new object.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import com.zoho.android.documentscanner.database.model.Sync
import androidx.sqlite.SQLiteConnection

// Runs one of a fixed set of statements, picked by queryIndex, binding firstArg and secondArg as parameters 1 and 2.
class StatementRunner(
    public val firstArg: String,
    public val secondArg: String,
    public val queryIndex: Int,
) : Function1<Any?, Any?> {
  /**
   * Expects a SQLiteConnection; any other argument fails the cast with ClassCastException before
   * anything is prepared. Every write branch returns Unit, and only index 10 returns a Sync or
   * null.
   */
  override fun invoke(stmtOrConnection: Any?): Any? {
    // Any queryIndex outside 0 through 14, such as -1 or 15, does not fail here and falls to the
    // else branch, which updates userProfile_DateFormat.
    when (this.queryIndex) {
      0 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // The WHERE clause does not name a specific row, so every CloudItems row with isDefault =
        // 1 receives the same folder id and name, and the statement changes nothing if no row is
        // flagged.
        val stmt = connection.prepare("UPDATE CloudItems SET folderLocationID = ? , folderName = ? WHERE isDefault = 1")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          // The step result and the affected-row count are discarded, so a key that matches no row
          // still returns Unit without an error.
          stmt.step()
        } finally {
          // Closing in finally releases the prepared statement even when a bind or step throws,
          // and the exception still propagates to the caller.
          stmt.close()
        }
        return Unit
      }
      1 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // Here firstArg is the orgId and secondArg the apiName. The statement sets isSelected on
        // the matching module only and leaves other modules' flags unchanged.
        val stmt = connection.prepare("UPDATE CrmModule SET isSelected = 1 WHERE orgId = ? AND apiName = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      2 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // Parameter 1 is the new value and parameter 2 is the key, so swapping the constructor
        // arguments would write the key into the id column and miss the intended row.
        val stmt = connection.prepare("UPDATE Document SET remoteDocJsonFileId =? WHERE uniqueName = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      3 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        val stmt = connection.prepare("UPDATE Document SET remoteDocFileId =? WHERE uniqueName = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      4 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // The Page branches match on the column unique_name, while the Document branches match on
        // uniqueName.
        val stmt = connection.prepare("UPDATE Page SET previewImageRemoteFileId =? WHERE unique_name = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      5 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        val stmt = connection.prepare("UPDATE Page SET originalImageRemoteFileId =? WHERE unique_name = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      6 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        val stmt = connection.prepare("UPDATE Page SET remotePageJsonFileId =? WHERE unique_name = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      7 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        val stmt = connection.prepare("UPDATE Page SET markUpImageRemoteFileId = ? WHERE unique_name = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      8 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // One statement stores htmlPath and sets isOcrProcessed to 1, so a row never gets the path
        // without the flag.
        val stmt = connection.prepare("UPDATE Page SET htmlPath = ?, isOcrProcessed = 1 WHERE unique_name = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      9 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        val stmt = connection.prepare("UPDATE Page SET remotePageFileId =? WHERE unique_name = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      10 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // Because of SELECT *, this branch locates columns by name below rather than by position.
        val stmt = connection.prepare("SELECT * FROM Sync where syncModel = ? AND remoteId = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          // All thirteen column indexes are resolved before stepping, so a missing column throws
          // even when no row would match.
          val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "_id")
          val _cursorIndexOfSyncModel = getColumnIndexOrThrow(stmt, "syncModel")
          val _cursorIndexOfModelId = getColumnIndexOrThrow(stmt, "modelId")
          val _cursorIndexOfSyncType = getColumnIndexOrThrow(stmt, "syncType")
          val _cursorIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
          val _cursorIndexOfImageType = getColumnIndexOrThrow(stmt, "imageType")
          val _cursorIndexOfParentId = getColumnIndexOrThrow(stmt, "parentId")
          val _cursorIndexOfPriority = getColumnIndexOrThrow(stmt, "priority")
          val _cursorIndexOfRemoteId = getColumnIndexOrThrow(stmt, "remoteId")
          val _cursorIndexOfWaitForParent = getColumnIndexOrThrow(stmt, "waitForParent")
          val _cursorIndexOfNeedToGetChild = getColumnIndexOrThrow(stmt, "needToGetChild")
          val _cursorIndexOfParentRemoteId = getColumnIndexOrThrow(stmt, "parentRemoteId")
          val _cursorIndexOfLastExecutedTime = getColumnIndexOrThrow(stmt, "lastExecutedTime")
          val _result: Sync?
          if (stmt.step()) {
            _result = Sync()
            _result._id = stmt.getLong(_cursorIndexOfId)
            val _tmpSyncModel: String
            _tmpSyncModel = stmt.getText(_cursorIndexOfSyncModel)
            _result.syncModel = _tmpSyncModel
            _result.modelId = stmt.getLong(_cursorIndexOfModelId)
            // SQLite integers come back as Long and are narrowed with toInt, so a stored value
            // beyond the Int range wraps instead of failing.
            _result.syncType = stmt.getLong(_cursorIndexOfSyncType).toInt()
            _result.status = stmt.getLong(_cursorIndexOfStatus).toInt()
            val _tmpImageType: String
            _tmpImageType = stmt.getText(_cursorIndexOfImageType)
            _result.imageType = _tmpImageType
            _result.parentId = stmt.getLong(_cursorIndexOfParentId)
            _result.priority = stmt.getLong(_cursorIndexOfPriority).toInt()
            val _tmpRemoteId: String
            _tmpRemoteId = stmt.getText(_cursorIndexOfRemoteId)
            _result.remoteId = _tmpRemoteId
            val _tmpWaitForParent: Boolean
            val _tmp: Int
            _tmp = stmt.getLong(_cursorIndexOfWaitForParent).toInt()
            // The flag is stored as an integer, and any nonzero value counts as true: 1 or 2 gives
            // true, 0 gives false.
            _tmpWaitForParent = _tmp != 0
            _result.waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: Boolean
            val _tmp_1: Int
            _tmp_1 = stmt.getLong(_cursorIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_1 != 0
            _result.needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: String
            _tmpParentRemoteId = stmt.getText(_cursorIndexOfParentRemoteId)
            _result.parentRemoteId = _tmpParentRemoteId
            _result.lastExecutedTime = stmt.getLong(_cursorIndexOfLastExecutedTime)
          } else {
            _result = null
          }
          // The return sits inside the try, so the finally block closes the statement before the
          // Sync or null reaches the caller.
          return _result
        } finally {
          stmt.close()
        }
      }
      11 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // Unlike index 10, which reads one row, this delete removes every Sync row that matches
        // both values.
        val stmt = connection.prepare("DELETE FROM Sync where syncModel = ? AND remoteId = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      12 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // The statement has no WHERE clause, so every TempPage row gets firstArg as the paper size
        // and secondArg as the orientation.
        val stmt = connection.prepare("UPDATE TempPage SET pageResizePaperSize = ?, pageResizeOrientation = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      13 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // The LIKE operator treats secondArg as a pattern, where % and _ are wildcards. For
        // example, "ab_d" also matches "abcd", and SQLite's default LIKE ignores ASCII case, so
        // more than one user row may be updated.
        val stmt = connection.prepare("Update user SET userProfile_company = ? WHERE accountId LIKE ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      14 -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // This branch matches rows in the same way as index 13 and differs only in the column it
        // writes, userProfile_JobTitle.
        val stmt = connection.prepare("Update user SET userProfile_JobTitle = ? WHERE accountId LIKE ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
      else -> {
        val second = this.secondArg
        val first = this.firstArg
        val connection = stmtOrConnection as SQLiteConnection
        // This statement serves every index not listed above. It uses the same LIKE pattern
        // matching on accountId as indexes 13 and 14.
        val stmt = connection.prepare("Update user SET userProfile_DateFormat = ? WHERE accountId LIKE ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          stmt.step()
        } finally {
          stmt.close()
        }
        return Unit
      }
    }
  }
}
