/*
 * Runs the SQL behind CloudServiceDao on Room's database. One-shot calls use performBlocking, with
 * writes in a transaction and reads read-only. observeItems and observeDefault use createFlow,
 * which reruns their query whenever the CloudItems table changes. Every read maps rows the same
 * way: fixed column positions 0 to 7, NULL checks for nullable columns, 0 or 1 for the two
 * booleans, and a CloudItems filled through apply. Single-row reads differ only when nothing
 * matches: getById throws and the rest return null. The settings updates have no WHERE clause and
 * change every row, while setDefault rewrites all rows so that only one stays flagged.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.performBlocking

import kotlinx.coroutines.flow.Flow
import androidx.room.coroutines.createFlow
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.CloudItems

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL"
)
/**
 * The only dependency is Room's database. Each adapter built in init holds one fixed statement and
 * binds an entity's fields into it.
 */
public class CloudServiceDao_Impl(
  __db: RoomDatabase,
) : CloudServiceDao {
  private val __db: RoomDatabase

  /**
   * Insert that fails on a key conflict (OR ABORT) instead of replacing the existing row.
   */
  private val __insertAdapterOfCloudItems: EntityInsertAdapter<CloudItems>

  /**
   * Same columns with OR REPLACE. insertItem uses this adapter, so saving an item whose key
   * already exists overwrites that row.
   */
  private val __insertAdapterOfCloudItems_1: EntityInsertAdapter<CloudItems>

  private val __deleteAdapterOfCloudItems: EntityDeleteOrUpdateAdapter<CloudItems>

  private val __updateAdapterOfCloudItems: EntityDeleteOrUpdateAdapter<CloudItems>
  init {
    this.__db = __db
    // nullif(?, 0) turns an _id of 0 into NULL, so 0 means "no id" and the key column receives
    // NULL. Any other _id is written as given.
    this.__insertAdapterOfCloudItems = object : EntityInsertAdapter<CloudItems>() {
      public override fun createQuery(): String = "INSERT OR ABORT INTO `CloudItems` (`_id`,`appName`,`folderLocationID`,`folderName`,`isDefault`,`UploadOnWifi`,`fileFormat`,`appID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Positions 1 to 8 follow the column order in createQuery. Nullable fields bind NULL when
      // absent, booleans become 1 or 0, and fileFormat is always bound as text.
      public override fun bind(statement: SQLiteStatement, entity: CloudItems) {
        statement.bindLong(1, entity._id.toLong())
        val _tmpAppName: String? = entity.appName
        if (_tmpAppName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAppName)
        }
        val _tmpFolderLocationID: String? = entity.folderLocationID
        if (_tmpFolderLocationID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFolderLocationID)
        }
        val _tmpFolderName: String? = entity.folderName
        if (_tmpFolderName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFolderName)
        }
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.UploadOnWifi) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindText(7, entity.fileFormat)
        val _tmpAppID: Int? = entity.appID
        if (_tmpAppID == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpAppID.toLong())
        }
      }
    }
    // Binds exactly as the OR ABORT adapter does; only the conflict clause in the SQL differs.
    this.__insertAdapterOfCloudItems_1 = object : EntityInsertAdapter<CloudItems>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `CloudItems` (`_id`,`appName`,`folderLocationID`,`folderName`,`isDefault`,`UploadOnWifi`,`fileFormat`,`appID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: CloudItems) {
        statement.bindLong(1, entity._id.toLong())
        val _tmpAppName: String? = entity.appName
        if (_tmpAppName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAppName)
        }
        val _tmpFolderLocationID: String? = entity.folderLocationID
        if (_tmpFolderLocationID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFolderLocationID)
        }
        val _tmpFolderName: String? = entity.folderName
        if (_tmpFolderName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFolderName)
        }
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.UploadOnWifi) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindText(7, entity.fileFormat)
        val _tmpAppID: Int? = entity.appID
        if (_tmpAppID == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpAppID.toLong())
        }
      }
    }
    // Deletes by _id alone; the other fields of the passed entity play no part.
    this.__deleteAdapterOfCloudItems = object : EntityDeleteOrUpdateAdapter<CloudItems>() {
      public override fun createQuery(): String = "DELETE FROM `CloudItems` WHERE `_id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: CloudItems) {
        statement.bindLong(1, entity._id.toLong())
      }
    }
    // _id is bound twice: at position 1 as a SET value and at 9 in the WHERE. An item with _id 4
    // therefore rewrites the row whose _id is 4 and keeps that key. OR ABORT fails the statement
    // on a constraint clash.
    this.__updateAdapterOfCloudItems = object : EntityDeleteOrUpdateAdapter<CloudItems>() {
      public override fun createQuery(): String = "UPDATE OR ABORT `CloudItems` SET `_id` = ?,`appName` = ?,`folderLocationID` = ?,`folderName` = ?,`isDefault` = ?,`UploadOnWifi` = ?,`fileFormat` = ?,`appID` = ? WHERE `_id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: CloudItems) {
        statement.bindLong(1, entity._id.toLong())
        val _tmpAppName: String? = entity.appName
        if (_tmpAppName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAppName)
        }
        val _tmpFolderLocationID: String? = entity.folderLocationID
        if (_tmpFolderLocationID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFolderLocationID)
        }
        val _tmpFolderName: String? = entity.folderName
        if (_tmpFolderName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFolderName)
        }
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.UploadOnWifi) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindText(7, entity.fileFormat)
        val _tmpAppID: Int? = entity.appID
        if (_tmpAppID == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpAppID.toLong())
        }
        statement.bindLong(9, entity._id.toLong())
      }
    }
  }

  /**
   * Inserts or replaces inside one write transaction, through the REPLACE adapter.
   */
  public override fun insertItem(items: CloudItems) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCloudItems_1.insert(_connection, items)
    }
  }

  public override fun observeItems(): Flow<List<CloudItems>> {
    val _sql: String = "SELECT * FROM CloudItems"
    // createFlow watches the CloudItems table. It first emits the current contents and then runs
    // the block again after each write to that table, emitting a fresh list.
    return createFlow(__db, false, arrayOf("CloudItems")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The fixed positions assume SELECT * returns the columns in the order the insert lists
        // them: _id, appName, folderLocationID, folderName, isDefault, UploadOnWifi, fileFormat,
        // appID.
        val _columnIndexOf_id: Int = 0
        val _columnIndexOfAppName: Int = 1
        val _columnIndexOfFolderLocationID: Int = 2
        val _columnIndexOfFolderName: Int = 3
        val _columnIndexOfIsDefault: Int = 4
        val _columnIndexOfUploadOnWifi: Int = 5
        val _columnIndexOfFileFormat: Int = 6
        val _columnIndexOfAppID: Int = 7
        val _result: MutableList<CloudItems> = mutableListOf<CloudItems>()
        // Steps through every row; an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: CloudItems
          val _tmp_id: Int
          // The key is read as a 64-bit integer and narrowed to Int to fit the field.
          _tmp_id = _stmt.getLong(_columnIndexOf_id).toInt()
          val _tmpAppName: String?
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          }
          val _tmpFolderLocationID: String?
          if (_stmt.isNull(_columnIndexOfFolderLocationID)) {
            _tmpFolderLocationID = null
          } else {
            _tmpFolderLocationID = _stmt.getText(_columnIndexOfFolderLocationID)
          }
          val _tmpFolderName: String?
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = null
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpIsDefault: Boolean
          val _tmp: Int
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpUploadOnWifi: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUploadOnWifi).toInt()
          _tmpUploadOnWifi = _tmp_1 != 0
          val _tmpFileFormat: String
          // fileFormat has no NULL check, matching the non-null field it fills.
          _tmpFileFormat = _stmt.getText(_columnIndexOfFileFormat)
          val _tmpAppID: Int?
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _tmpAppID = null
          } else {
            _tmpAppID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          // CloudItems is built with its no-argument constructor and then filled field by field
          // through apply.
          _item =
              CloudItems().apply { _id = _tmp_id; appName = _tmpAppName; folderLocationID = _tmpFolderLocationID; folderName = _tmpFolderName; isDefault = _tmpIsDefault; UploadOnWifi = _tmpUploadOnWifi; fileFormat = _tmpFileFormat; appID = _tmpAppID }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this _id. It throws IllegalStateException through error() when there is
   * none, unlike getDefault and getCloudItem, which return null.
   */
  public override fun getById(id: Int): CloudItems {
    val _sql: String = "SELECT * FROM CloudItems WHERE _id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameter positions start at 1, not 0.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOf_id: Int = 0
        val _columnIndexOfAppName: Int = 1
        val _columnIndexOfFolderLocationID: Int = 2
        val _columnIndexOfFolderName: Int = 3
        val _columnIndexOfIsDefault: Int = 4
        val _columnIndexOfUploadOnWifi: Int = 5
        val _columnIndexOfFileFormat: Int = 6
        val _columnIndexOfAppID: Int = 7
        val _result: CloudItems
        if (_stmt.step()) {
          val _tmp_id: Int
          _tmp_id = _stmt.getLong(_columnIndexOf_id).toInt()
          val _tmpAppName: String?
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          }
          val _tmpFolderLocationID: String?
          if (_stmt.isNull(_columnIndexOfFolderLocationID)) {
            _tmpFolderLocationID = null
          } else {
            _tmpFolderLocationID = _stmt.getText(_columnIndexOfFolderLocationID)
          }
          val _tmpFolderName: String?
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = null
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpUploadOnWifi: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUploadOnWifi).toInt()
          _tmpUploadOnWifi = _tmp_1 != 0
          val _tmpFileFormat: String
          _tmpFileFormat = _stmt.getText(_columnIndexOfFileFormat)
          val _tmpAppID: Int?
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _tmpAppID = null
          } else {
            _tmpAppID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          _result =
              CloudItems().apply { _id = _tmp_id; appName = _tmpAppName; folderLocationID = _tmpFolderLocationID; folderName = _tmpFolderName; isDefault = _tmpIsDefault; UploadOnWifi = _tmpUploadOnWifi; fileFormat = _tmpFileFormat; appID = _tmpAppID }
        } else {
          error("Expected at least one row from query.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 picks a single flagged row. setDefault keeps at most one row flagged, and when none is
   * flagged this returns null.
   */
  public override fun getDefault(): CloudItems? = getFirst("SELECT * FROM CloudItems WHERE isDefault = 1 LIMIT 1")

  /**
   * A null appID binds NULL, and appID = NULL is never true in SQL. A null argument therefore
   * always gives null, even when rows have a NULL appID.
   */
  public override fun getCloudItem(appID: Int?): CloudItems? =
      getFirst("SELECT * FROM CloudItems WHERE appID = ? LIMIT 1") { if (appID == null) it.bindNull(1) else it.bindLong(1, appID.toLong()) }

  /**
   * Shared single-row reader. bind runs before the first step to fill the parameters, and the
   * default binds nothing. One row is mapped if present, and an empty result gives null. The
   * statement is closed in finally even when binding or mapping throws.
   */
  private fun getFirst(_sql: String, bind: (SQLiteStatement) -> Unit = {}): CloudItems? {
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        bind(_stmt)
        val _columnIndexOf_id: Int = 0
        val _columnIndexOfAppName: Int = 1
        val _columnIndexOfFolderLocationID: Int = 2
        val _columnIndexOfFolderName: Int = 3
        val _columnIndexOfIsDefault: Int = 4
        val _columnIndexOfUploadOnWifi: Int = 5
        val _columnIndexOfFileFormat: Int = 6
        val _columnIndexOfAppID: Int = 7
        val _result: CloudItems?
        if (_stmt.step()) {
          val _tmp_id: Int
          _tmp_id = _stmt.getLong(_columnIndexOf_id).toInt()
          val _tmpAppName: String?
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          }
          val _tmpFolderLocationID: String?
          if (_stmt.isNull(_columnIndexOfFolderLocationID)) {
            _tmpFolderLocationID = null
          } else {
            _tmpFolderLocationID = _stmt.getText(_columnIndexOfFolderLocationID)
          }
          val _tmpFolderName: String?
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = null
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpUploadOnWifi: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUploadOnWifi).toInt()
          _tmpUploadOnWifi = _tmp_1 != 0
          val _tmpFileFormat: String
          _tmpFileFormat = _stmt.getText(_columnIndexOfFileFormat)
          val _tmpAppID: Int?
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _tmpAppID = null
          } else {
            _tmpAppID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          _result =
              CloudItems().apply { _id = _tmp_id; appName = _tmpAppName; folderLocationID = _tmpFolderLocationID; folderName = _tmpFolderName; isDefault = _tmpIsDefault; UploadOnWifi = _tmpUploadOnWifi; fileFormat = _tmpFileFormat; appID = _tmpAppID }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeDefault(): Flow<CloudItems?> {
    val _sql: String = "SELECT * FROM CloudItems WHERE isDefault = 1 LIMIT 1"
    // Same query as getDefault, as a flow. It emits the current default, or null when none is
    // flagged, and emits again after any write to CloudItems, including setDefault.
    return createFlow(__db, false, arrayOf("CloudItems")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOf_id: Int = 0
        val _columnIndexOfAppName: Int = 1
        val _columnIndexOfFolderLocationID: Int = 2
        val _columnIndexOfFolderName: Int = 3
        val _columnIndexOfIsDefault: Int = 4
        val _columnIndexOfUploadOnWifi: Int = 5
        val _columnIndexOfFileFormat: Int = 6
        val _columnIndexOfAppID: Int = 7
        val _result: CloudItems?
        if (_stmt.step()) {
          val _tmp_id: Int
          _tmp_id = _stmt.getLong(_columnIndexOf_id).toInt()
          val _tmpAppName: String?
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          }
          val _tmpFolderLocationID: String?
          if (_stmt.isNull(_columnIndexOfFolderLocationID)) {
            _tmpFolderLocationID = null
          } else {
            _tmpFolderLocationID = _stmt.getText(_columnIndexOfFolderLocationID)
          }
          val _tmpFolderName: String?
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = null
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpUploadOnWifi: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUploadOnWifi).toInt()
          _tmpUploadOnWifi = _tmp_1 != 0
          val _tmpFileFormat: String
          _tmpFileFormat = _stmt.getText(_columnIndexOfFileFormat)
          val _tmpAppID: Int?
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _tmpAppID = null
          } else {
            _tmpAppID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          _result =
              CloudItems().apply { _id = _tmp_id; appName = _tmpAppName; folderLocationID = _tmpFolderLocationID; folderName = _tmpFolderName; isDefault = _tmpIsDefault; UploadOnWifi = _tmpUploadOnWifi; fileFormat = _tmpFileFormat; appID = _tmpAppID }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFirstItem(): CloudItems? {
    // Without ORDER BY, SQLite decides which row comes first; an empty table gives null.
    val _sql: String = "SELECT * FROM CloudItems LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOf_id: Int = 0
        val _columnIndexOfAppName: Int = 1
        val _columnIndexOfFolderLocationID: Int = 2
        val _columnIndexOfFolderName: Int = 3
        val _columnIndexOfIsDefault: Int = 4
        val _columnIndexOfUploadOnWifi: Int = 5
        val _columnIndexOfFileFormat: Int = 6
        val _columnIndexOfAppID: Int = 7
        val _result: CloudItems?
        if (_stmt.step()) {
          val _tmp_id: Int
          _tmp_id = _stmt.getLong(_columnIndexOf_id).toInt()
          val _tmpAppName: String?
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          }
          val _tmpFolderLocationID: String?
          if (_stmt.isNull(_columnIndexOfFolderLocationID)) {
            _tmpFolderLocationID = null
          } else {
            _tmpFolderLocationID = _stmt.getText(_columnIndexOfFolderLocationID)
          }
          val _tmpFolderName: String?
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = null
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpUploadOnWifi: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUploadOnWifi).toInt()
          _tmpUploadOnWifi = _tmp_1 != 0
          val _tmpFileFormat: String
          _tmpFileFormat = _stmt.getText(_columnIndexOfFileFormat)
          val _tmpAppID: Int?
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _tmpAppID = null
          } else {
            _tmpAppID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          _result =
              CloudItems().apply { _id = _tmp_id; appName = _tmpAppName; folderLocationID = _tmpFolderLocationID; folderName = _tmpFolderName; isDefault = _tmpIsDefault; UploadOnWifi = _tmpUploadOnWifi; fileFormat = _tmpFileFormat; appID = _tmpAppID }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with this _id; an unknown id changes nothing.
   */
  public override fun deleteById(id: Int) {
    val _sql: String = "DELETE FROM CloudItems WHERE _id = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table; the two flows then emit an empty list and null.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM CloudItems"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteByAppName(items: String) {
    // Exact text match on appName; every row carrying that name is removed.
    val _sql: String = "DELETE FROM CloudItems WHERE appName = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, items)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A null appID binds NULL, and because appID = NULL matches nothing, such a call deletes no
   * rows.
   */
  public override fun deleteByAppId(appID: Int?) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM CloudItems WHERE appID = ?")
      try {
        if (appID == null) _stmt.bindNull(1) else _stmt.bindLong(1, appID.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateFileFormat(format: String) {
    // Like the other settings updates, every row gets the same value.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE CloudItems SET fileFormat = ?")
      try {
        _stmt.bindText(1, format)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateFolder(fId: String, fName: String) {
    // Sets both folder fields on all rows in one statement, binding the id at position 1 and the
    // name at 2.
    val _sql: String = "UPDATE CloudItems SET folderLocationID = ?, folderName = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fId)
        _argIndex = 2
        _stmt.bindText(_argIndex, fName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun setUploadOnWifi(`value`: Boolean) {
    val _sql: String = "UPDATE CloudItems SET UploadOnWifi = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The flag is written as 1 or 0 to every row, so it is shared by all stored services
        // rather than kept per item.
        val _tmp: Int = if (value) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun setDefault(id: Int) {
    // The CASE rewrites every row in one statement: the matching _id gets 1 and all others get 0.
    // Ids 1, 2, 3 with setDefault(2) become 0, 1, 0. An id that is not present clears every flag,
    // after which getDefault returns null.
    val _sql: String = "UPDATE CloudItems SET isDefault = CASE WHEN _id = ? THEN 1 ELSE 0 END"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
