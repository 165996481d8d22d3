/*
 * Bundles several single-statement SQL operations, each binding the captured intArg as its
 * parameter, and runs the one opCode picks on the connection passed in. Codes 0, 1, 3 and 4 and
 * the fallback branch change rows and return Unit. Code 2 returns one CloudItems or null, and
 * codes 5 and 6 return lists of Sync rows. Each branch prepares its own statement and closes it in
 * finally, so a failing step or column lookup still releases the statement before the exception
 * propagates.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.model.Sync

/**
 * Shared function object for operations that capture a single int argument;
 * [opCode] selects the statement or callback that runs.
 */
class DaoOperationFunction(val intArg: Int, val opCode: Int) :
    (Any?) -> Any? {
    /**
     * p1 is the SQLiteConnection the statement runs on. A mismatch throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? = when (opCode) {
        // Marks the BusinessCardLanguage row whose languageCode equals intArg as selected. Rows
        // selected earlier are not cleared by this statement.
        0 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("UPDATE BusinessCardLanguage SET isSelected = 1 WHERE languageCode = ?")
            try {
                // Parameter indexes start at 1, matching the single ? in the query.
                _stmt.bindLong(1, intArg.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Deletes every CloudItems row whose appID equals intArg. When no row matches, nothing is
        // removed and no error is raised.
        1 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM CloudItems WHERE appID =?")
            try {
                _stmt.bindLong(1, intArg.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Looks up a CloudItems row by appID and copies it field by field into a new CloudItems
        // object. Only the first matching row is read.
        2 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM CloudItems WHERE appID =?")
            try {
                _stmt.bindLong(1, intArg.toLong())
                // SELECT * gives no fixed column order, so each position is resolved by name
                // before stepping. A missing column throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
                val _columnIndexOfFolderLocationID: Int = getColumnIndexOrThrow(_stmt, "folderLocationID")
                val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
                val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
                val _columnIndexOfUploadOnWifi: Int = getColumnIndexOrThrow(_stmt, "UploadOnWifi")
                val _columnIndexOfFileFormat: Int = getColumnIndexOrThrow(_stmt, "fileFormat")
                val _columnIndexOfAppID: Int = getColumnIndexOrThrow(_stmt, "appID")
                var _result: CloudItems? = null
                // step() returns false when nothing matches, which leaves _result null. Any
                // further matching rows are ignored.
                if (_stmt.step()) {
                    val _item = CloudItems()
                    // The 64-bit value is narrowed with toInt(), so values outside the Int range
                    // wrap.
                    _item._id = _stmt.getLong(_columnIndexOfId).toInt()
                    // Nullable text columns are tested with isNull first, so a SQL NULL becomes a
                    // Kotlin null.
                    if (_stmt.isNull(_columnIndexOfAppName)) {
                        _item.appName = null
                    } else {
                        _item.appName = _stmt.getText(_columnIndexOfAppName)
                    }
                    if (_stmt.isNull(_columnIndexOfFolderLocationID)) {
                        _item.folderLocationID = null
                    } else {
                        _item.folderLocationID = _stmt.getText(_columnIndexOfFolderLocationID)
                    }
                    if (_stmt.isNull(_columnIndexOfFolderName)) {
                        _item.folderName = null
                    } else {
                        _item.folderName = _stmt.getText(_columnIndexOfFolderName)
                    }
                    // Booleans are stored as integers, and any non-zero value reads as true. For
                    // example, 1 or 2 gives true and 0 gives false.
                    _item.isDefault = _stmt.getLong(_columnIndexOfIsDefault).toInt() != 0
                    _item.UploadOnWifi = _stmt.getLong(_columnIndexOfUploadOnWifi).toInt() != 0
                    _item.fileFormat = _stmt.getText(_columnIndexOfFileFormat)
                    // appID may be NULL in the table, and that case maps to a null appID.
                    if (_stmt.isNull(_columnIndexOfAppID)) {
                        _item.appID = null
                    } else {
                        _item.appID = _stmt.getLong(_columnIndexOfAppID).toInt()
                    }
                    _result = _item
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Sets isDefault to 1 on rows whose appID equals intArg. This statement leaves isDefault
        // unchanged on all other rows.
        3 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("UPDATE CloudItems SET isDefault =1 WHERE appID =?")
            try {
                _stmt.bindLong(1, intArg.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Same pattern as code 0, but applied to the OcrLanguage table.
        4 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("UPDATE OcrLanguage SET isSelected = 1 WHERE languageCode = ?")
            try {
                _stmt.bindLong(1, intArg.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Fetches at most intArg Sync rows with status -1 and waitForParent set, ordered by
        // highest priority first and then by lowest _id. For example, priorities 5, 5 and 2 at ids
        // 7, 3 and 1 come back as ids 3, 7, 1. An intArg of 0 returns an empty list, and a
        // negative one removes the cap in SQLite.
        5 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("SELECT * FROM Sync where status == -1 and waitForParent = 1 ORDER BY priority DESC, _id ASC LIMIT ?")
            try {
                _stmt.bindLong(1, intArg.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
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
                // Rows are added in query order. No matches gives an empty list, never null.
                val _result: MutableList<Sync> = ArrayList()
                while (_stmt.step()) {
                    val _item = Sync()
                    _item._id = _stmt.getLong(_columnIndexOfId)
                    _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
                    _item.modelId = _stmt.getLong(_columnIndexOfModelId)
                    // Int-typed fields are read as Long and narrowed with toInt().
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
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Fetches Sync rows of the given syncType whose status is below zero, at most 25 per call.
        // There is no ORDER BY, so when more than 25 rows match, SQLite decides which ones come
        // back.
        6 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("SELECT * FROM Sync where syncType = ? AND status < 0 LIMIT ?")
            try {
                _stmt.bindLong(1, intArg.toLong())
                // The cap is the fixed value 25 here, because intArg already fills the syncType
                // slot.
                _stmt.bindLong(2, 25L)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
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
                val _result: MutableList<Sync> = ArrayList()
                while (_stmt.step()) {
                    val _item = Sync()
                    _item._id = _stmt.getLong(_columnIndexOfId)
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
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // Every opCode outside 0–6 lands here. It deletes uploaddocument rows from intArg
            // onward: intArg 3 removes orders 3, 4, 5 and so on.
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("DELETE FROM uploaddocument WHERE documentOrder >= ?")
            try {
                _stmt.bindLong(1, intArg.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }
}
