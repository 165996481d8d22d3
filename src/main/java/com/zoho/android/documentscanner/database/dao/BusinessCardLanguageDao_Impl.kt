/*
 * Runs the SQL behind BusinessCardLanguageDao on Room's database. Writes go through
 * performBlocking inside a write transaction, and reads run read-only. Each prepared statement is
 * closed in a finally block. Rows map to BusinessCardLanguage by fixed column positions, with
 * isSelected stored as 0 or 1. Selection is a flag on each row, and clearing and setting are
 * separate calls, so keeping a single selected row depends on calling clearSelectedLanguage before
 * setSelectedLanguage.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.performBlocking

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.BusinessCardLanguage

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL"
)
public class BusinessCardLanguageDao_Impl(
  __db: RoomDatabase,
) : BusinessCardLanguageDao {
  private val __db: RoomDatabase

  /**
   * Turns each entity into one INSERT OR REPLACE. A row that clashes with an existing key replaces
   * that row instead of failing.
   */
  private val __insertAdapterOfBusinessCardLanguage: EntityInsertAdapter<BusinessCardLanguage>
  init {
    this.__db = __db
    this.__insertAdapterOfBusinessCardLanguage = object : EntityInsertAdapter<BusinessCardLanguage>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `BusinessCardLanguage` (`languageCode`,`languageName`,`isSelected`) VALUES (?,?,?)"

      public override fun bind(
        statement: SQLiteStatement,
        entity: BusinessCardLanguage,
      ) {
        // Bind positions 1 to 3 follow the column list in createQuery, and the boolean is written
        // as 1 or 0.
        statement.bindLong(1, entity.languageCode.toLong())
        statement.bindText(2, entity.languageName)
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
  }

  public override fun insertLanguages(languages: ArrayList<BusinessCardLanguage>) {
    // All languages go in inside one transaction, so an exception partway through leaves none of
    // them stored.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfBusinessCardLanguage.insert(_connection, languages)
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM BusinessCardLanguage"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteByIndex(languageCode: Int) {
    // Matches on languageCode; a code that is not present deletes nothing.
    val _sql: String = "DELETE FROM BusinessCardLanguage WHERE languageCode = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, languageCode.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Resets isSelected on every row. setSelectedLanguage alone never clears older selections, so
   * calling this first keeps at most one row selected.
   */
  public override fun clearSelectedLanguage() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE BusinessCardLanguage SET isSelected = 0")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun setSelectedLanguage(languageCode: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE BusinessCardLanguage SET isSelected = 1 WHERE languageCode = ?")
      try {
        _stmt.bindLong(1, languageCode.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<BusinessCardLanguage> {
    val _sql: String = "SELECT * FROM BusinessCardLanguage"
    // Runs read-only and outside a transaction; an empty table gives an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The fixed positions assume SELECT * returns languageCode, languageName and isSelected in
        // that order.
        val _columnIndexOfLanguageCode: Int = 0
        val _columnIndexOfLanguageName: Int = 1
        val _columnIndexOfIsSelected: Int = 2
        val _result: MutableList<BusinessCardLanguage> = mutableListOf<BusinessCardLanguage>()
        while (_stmt.step()) {
          val _item: BusinessCardLanguage
          val _tmpLanguageCode: Int
          _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          val _tmpLanguageName: String
          _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          // Any nonzero stored value reads as selected.
          _tmpIsSelected = _tmp != 0
          _item = BusinessCardLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first matching row when several are flagged. It throws IllegalStateException
   * through error() when none is flagged, for example right after clearSelectedLanguage.
   */
  public override fun getSelectedLanguage(): BusinessCardLanguage {
    val _sql: String = "SELECT * FROM BusinessCardLanguage WHERE isSelected = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLanguageCode: Int = 0
        val _columnIndexOfLanguageName: Int = 1
        val _columnIndexOfIsSelected: Int = 2
        val _result: BusinessCardLanguage
        if (_stmt.step()) {
          val _tmpLanguageCode: Int
          _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          val _tmpLanguageName: String
          _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp != 0
          _result = BusinessCardLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected)
        } else {
          error("Expected at least one row from query.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
