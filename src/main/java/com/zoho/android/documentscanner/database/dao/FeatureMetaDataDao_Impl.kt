/*
 * Stores and reads FeatureMetaData rows on the RoomDatabase passed in, using three statement
 * adapters built once in init plus suspending queries written inline. insert sends an entity
 * through the insert adapter. getByKey, deleteByKey and deleteAll prepare their own SQL, bind the
 * feature_id argument where there is one, step once and close the statement in a finally block.
 * Every call runs through performSuspending on the shared __db: reads pass read-only true and no
 * transaction, writes pass read-only false and run in a transaction. The insert and update
 * adapters bind the same twelve columns in the same order, so a column change must be made in both
 * and in getByKey.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.FeatureMetaData

/**
 * Implements FeatureMetaDataDao. The key column the adapters match on is _id, while the inline
 * queries match on feature_id.
 */
@Suppress(names = ["REDUNDANT_PROJECTION", "REMOVAL", "DEPRECATION"])
class FeatureMetaDataDao_Impl(
  private val __db: RoomDatabase
) : FeatureMetaDataDao {
  /**
   * Writes all twelve columns with INSERT OR REPLACE, so a row that conflicts on a key is
   * replaced, not rejected. _id goes through nullif(?, 0): an entity with _id 0 is inserted with
   * NULL in that column, while _id 7 is inserted as 7.
   */
  private val __insertAdapterOfFeatureMetaData: EntityInsertAdapter<FeatureMetaData>

  /**
   * Matches on _id alone, so only the key of the entity passed in matters.
   */
  private val __deleteAdapterOfFeatureMetaData: EntityDeleteOrUpdateAdapter<FeatureMetaData>

  /**
   * UPDATE OR ABORT rewrites every column, including _id, on the row whose _id equals the entity's
   * current _id.
   */
  private val __updateAdapterOfFeatureMetaData: EntityDeleteOrUpdateAdapter<FeatureMetaData>
  /**
   * The three adapter fields are vals without initializers, so each must be assigned exactly once
   * here before any method can use it.
   */
  init {
    this.__insertAdapterOfFeatureMetaData = object : EntityInsertAdapter<FeatureMetaData>() {
      // Placeholder order fixes the bind indices used below: 1 to 7 are text columns, 8 is the
      // flag, 9 and 10 are the dates, 11 is the limit and 12 is the _id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FeatureMetaData` (`feature_id`,`feature_name`,`source`,`type`,`feature_title`,`totalLimit`,`feature_description`,`feature_enabled`,`start_date`,`end_date`,`feature_limit`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

      // For each nullable String field, the code binds NULL when the field is null and text
      // otherwise, so an absent value is stored as SQL NULL, not as an empty string.
      protected override fun bind(statement: SQLiteStatement, entity: FeatureMetaData) {
        if (entity.feature_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.feature_id!!)
        }
        if (entity.feature_name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.feature_name!!)
        }
        if (entity.source == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.source!!)
        }
        if (entity.type == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.type!!)
        }
        if (entity.feature_title == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.feature_title!!)
        }
        if (entity.totalLimit == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.totalLimit!!)
        }
        if (entity.feature_description == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.feature_description!!)
        }
        // The Boolean is stored as the integer 1 or 0. getByKey reads it back as "not zero".
        val _tmp: Int = if (entity.feature_enabled) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        // The nullable Long is copied into a local once, so the null check and the bind both use
        // the same value.
        val _tmpIsOpen: Long? = entity.start_date
        if (_tmpIsOpen == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIsOpen)
        }
        val _tmpPassword: Long? = entity.end_date
        if (_tmpPassword == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPassword)
        }
        // feature_limit is a non-null Int widened to Long. It is always bound and never NULL.
        statement.bindLong(11, entity.feature_limit.toLong())
        // Bound to the nullif(?, 0) placeholder, so an _id of 0 reaches the table as NULL.
        statement.bindLong(12, entity._id)
      }
    }
    this.__deleteAdapterOfFeatureMetaData = object : EntityDeleteOrUpdateAdapter<FeatureMetaData>() {
      // Deletes at most the rows whose _id equals the bound value. If no row matches, nothing
      // changes.
      protected override fun createQuery(): String = "DELETE FROM `FeatureMetaData` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FeatureMetaData) {
        statement.bindLong(1, entity._id)
      }
    }
    this.__updateAdapterOfFeatureMetaData = object : EntityDeleteOrUpdateAdapter<FeatureMetaData>() {
      // Has thirteen placeholders: twelve in SET, in the same order as the insert, and a
      // thirteenth in WHERE.
      protected override fun createQuery(): String = "UPDATE OR ABORT `FeatureMetaData` SET `feature_id` = ?,`feature_name` = ?,`source` = ?,`type` = ?,`feature_title` = ?,`totalLimit` = ?,`feature_description` = ?,`feature_enabled` = ?,`start_date` = ?,`end_date` = ?,`feature_limit` = ?,`_id` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FeatureMetaData) {
        if (entity.feature_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.feature_id!!)
        }
        if (entity.feature_name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.feature_name!!)
        }
        if (entity.source == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.source!!)
        }
        if (entity.type == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.type!!)
        }
        if (entity.feature_title == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.feature_title!!)
        }
        if (entity.totalLimit == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.totalLimit!!)
        }
        if (entity.feature_description == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.feature_description!!)
        }
        // Uses the same 1/0 flag encoding as the insert adapter, so both paths store identical
        // values.
        val _tmp: Int = if (entity.feature_enabled) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpIsOpen: Long? = entity.start_date
        if (_tmpIsOpen == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIsOpen)
        }
        val _tmpPassword: Long? = entity.end_date
        if (_tmpPassword == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPassword)
        }
        statement.bindLong(11, entity.feature_limit.toLong())
        statement.bindLong(12, entity._id)
        // Binding the entity's _id at both 12 and 13 matches the row by its _id and writes the
        // same _id back, so the key itself does not change.
        statement.bindLong(13, entity._id)
      }
    }
  }

  /**
   * Returns the id reported by insertAndReturnId for the written row. The write runs with
   * read-only false and inside a transaction.
   */
  public override suspend fun insert(entity: FeatureMetaData): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFeatureMetaData.insertAndReturnId(_connection, entity)
  }

  /**
   * Returns the first row whose feature_id equals fId, or null when no row matches. When fId is
   * null, the bound NULL makes "feature_id = ?" false for every row, so the result is null.
   */
  public override suspend fun getByKey(fId: String?): FeatureMetaData? {
    val _sql: String = "SELECT * FROM featuremetadata WHERE feature_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (fId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, fId)
        }
        // Column positions are looked up by name once, before stepping. If a column is missing
        // from the result, getColumnIndexOrThrow throws rather than misreading a value.
        val _columnIndexOfFeatureId: Int = getColumnIndexOrThrow(_stmt, "feature_id")
        val _columnIndexOfFeatureName: Int = getColumnIndexOrThrow(_stmt, "feature_name")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFeatureTitle: Int = getColumnIndexOrThrow(_stmt, "feature_title")
        val _columnIndexOfTotalLimit: Int = getColumnIndexOrThrow(_stmt, "totalLimit")
        val _columnIndexOfFeatureDescription: Int = getColumnIndexOrThrow(_stmt, "feature_description")
        val _columnIndexOfFeatureEnabled: Int = getColumnIndexOrThrow(_stmt, "feature_enabled")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _columnIndexOfFeatureLimit: Int = getColumnIndexOrThrow(_stmt, "feature_limit")
        val _columnIndex_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: FeatureMetaData?
        if (_stmt.step()) {
          val _tmpFeatureId: String?
          if (_stmt.isNull(_columnIndexOfFeatureId)) {
            _tmpFeatureId = null
          } else {
            _tmpFeatureId = _stmt.getText(_columnIndexOfFeatureId)
          }
          val _tmpFeatureName: String?
          if (_stmt.isNull(_columnIndexOfFeatureName)) {
            _tmpFeatureName = null
          } else {
            _tmpFeatureName = _stmt.getText(_columnIndexOfFeatureName)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpFeatureTitle: String?
          if (_stmt.isNull(_columnIndexOfFeatureTitle)) {
            _tmpFeatureTitle = null
          } else {
            _tmpFeatureTitle = _stmt.getText(_columnIndexOfFeatureTitle)
          }
          val _tmpTotalLimit: String?
          if (_stmt.isNull(_columnIndexOfTotalLimit)) {
            _tmpTotalLimit = null
          } else {
            _tmpTotalLimit = _stmt.getText(_columnIndexOfTotalLimit)
          }
          val _tmpFeatureDescription: String?
          if (_stmt.isNull(_columnIndexOfFeatureDescription)) {
            _tmpFeatureDescription = null
          } else {
            _tmpFeatureDescription = _stmt.getText(_columnIndexOfFeatureDescription)
          }
          val _tmpFeatureEnabled: Boolean
          // Any non-zero integer counts as true. For example, a stored 1 or 2 both give true, and
          // 0 gives false.
          val _tmp: Int = _stmt.getLong(_columnIndexOfFeatureEnabled).toInt()
          _tmpFeatureEnabled = _tmp != 0
          val _tmpStartDate: Long?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          }
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          val _tmpFeatureLimit: Int
          // The stored integer is read as a Long and truncated to Int, mirroring the widening in
          // the adapters.
          _tmpFeatureLimit = _stmt.getLong(_columnIndexOfFeatureLimit).toInt()
          val _tmp_id: Long
          _tmp_id = _stmt.getLong(_columnIndex_id)
          // The constructor receives eleven values without _id, so the row key is assigned
          // afterwards through apply.
          _result = FeatureMetaData(_tmpFeatureId,_tmpFeatureName,_tmpSource,_tmpType,_tmpFeatureTitle,_tmpTotalLimit,_tmpFeatureDescription,_tmpFeatureEnabled,_tmpStartDate,_tmpEndDate,_tmpFeatureLimit).apply { _id = _tmp_id }
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose feature_id equals fId, not just the first. A null fId matches no row.
   */
  public override suspend fun deleteByKey(fId: String?) {
    val _sql: String = "DELETE FROM featuremetadata WHERE feature_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (fId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, fId)
        }
        // A single step runs the DELETE. No result row is read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in one statement, inside a write transaction.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM featuremetadata"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
