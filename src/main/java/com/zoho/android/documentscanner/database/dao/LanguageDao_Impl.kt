/*
 * Implements LanguageDao on a RoomDatabase by running SQL against the Language table through
 * Room's connection helpers. Writes go through two adapters created with the instance: the insert
 * adapter replaces conflicting rows, and the update adapter matches rows by languageCode. Both
 * adapters store the nullable isStable as NULL, 1 or 0. Reads prepare a SELECT, find each column
 * by name, and turn every row back into a Language, keeping NULL as null and reading any non-zero
 * integer as true. Selection is a per-row flag: clearAll resets it everywhere and updateByCode
 * sets it for one code, so calling them in that order leaves one code selected.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection


import androidx.room.coroutines.createFlow

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zoho.android.documentscanner.database.model.Language

/**
 * Holds only the database handle and the two adapters. Each method works inside its own connection
 * scope, opened by performBlocking, performSuspending or createFlow, so no statement or cursor
 * outlives a single call.
 */
class LanguageDao_Impl(
  private val __db: RoomDatabase
) : LanguageDao {
  /**
   * Each insert runs INSERT OR REPLACE. If a new row collides with an existing row on a unique or
   * primary key, SQLite deletes the old row and writes the new one. Inserting the same language
   * twice therefore leaves one row holding the later values.
   */
  private val __insertAdapterOfLanguage: EntityInsertAdapter<Language> = object : EntityInsertAdapter<Language>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Language` (`languageCode`,`languageName`,`isStable`,`isSelected`) VALUES (?,?,?,?)"

    // Binds the four values by position, in the order of the column list in createQuery. A null
    // languageName is bound as SQL NULL, not as an empty string.
    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Language) {
      statement.bindText(1, entity.languageCode)
      val _tmpLanguageName: String? = entity.languageName
      if (_tmpLanguageName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLanguageName)
      }
      // isStable has three states. True binds 1, false binds 0 and null binds NULL, so a stored
      // row keeps "unknown" apart from "false".
      val _tmpIsStable: Boolean? = entity.isStable
      val _tmp: Int?
      if (_tmpIsStable == null) {
        _tmp = null
      } else {
        _tmp = if (_tmpIsStable) 1 else 0
      }
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp.toLong())
      }
      // isSelected is non-null, so it always binds 1 or 0.
      statement.bindLong(4, (if (entity.isSelected) 1 else 0).toLong())
    }
  }

  /**
   * Updates the row whose languageCode equals the entity's code. The same code fills both the SET
   * and the WHERE, so an update never moves a row to a different code. With OR ABORT, a constraint
   * violation cancels the statement and raises an error instead of being ignored.
   */
  private val __updateAdapterOfLanguage: EntityDeleteOrUpdateAdapter<Language> = object : EntityDeleteOrUpdateAdapter<Language>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `Language` SET `languageCode` = ?,`languageName` = ?,`isStable` = ?,`isSelected` = ? WHERE `languageCode` = ?"

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Language) {
      statement.bindText(1, entity.languageCode)
      val _tmpLanguageName: String? = entity.languageName
      if (_tmpLanguageName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLanguageName)
      }
      val _tmpIsStable: Boolean? = entity.isStable
      val _tmp: Int?
      if (_tmpIsStable == null) {
        _tmp = null
      } else {
        _tmp = if (_tmpIsStable) 1 else 0
      }
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp.toLong())
      }
      statement.bindLong(4, (if (entity.isSelected) 1 else 0).toLong())
      // Parameter 5 is the WHERE key. If the entity's code matches no row, nothing changes and no
      // error is raised.
      statement.bindText(5, entity.languageCode)
    }
  }

  /**
   * Sets isSelected to 0 on every selected row in one write. Rows already at 0 are not touched, so
   * a second call finds nothing to change.
   */
  public override suspend fun clearAll() {
    // The flags false and true make this a writing call that runs inside a transaction. It
    // suspends the coroutine instead of blocking the thread.
    performSuspending(__db, false, true, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE Language SET isSelected = 0 WHERE isSelected = 1"
                // The statement is closed in finally, so it is released even when step throws.
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return@q Unit
                } finally {
                    _stmt.close()
                }
})
  }

  /**
   * Blocks the calling thread while the single row is written in a write transaction.
   */
  public override fun insert(language: Language) {
    performBlocking(__db,
        false, true) { _connection -> __insertAdapterOfLanguage.insert(_connection, language)
        }
  }

  /**
   * Writes the whole list in one transaction, and an empty list writes nothing. If two entries
   * collide on a unique key, the later entry in the list replaces the earlier one.
   */
  public override fun insertAll(language: List<Language>) {
    performBlocking(__db,
        false, true) { _connection -> __insertAdapterOfLanguage.insert(_connection, language)
        }
  }

  /**
   * Blocking wrapper around the update adapter. The changed-row count returned by handle is
   * dropped, because this method returns Unit.
   */
  public override fun update(language: Language) {
    performBlocking(__db,
        false, true) { _connection -> __updateAdapterOfLanguage.handle(_connection, language)
        }
  }

  /**
   * Read-only query that returns only selected languages, ordered by languageName. SQLite sorts
   * NULL names first in ascending order. An empty table or an empty selection gives an empty list,
   * never null.
   */
  public override fun getAll(): List<Language?> = performBlocking(__db,
      true, false, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM Language WHERE isSelected = 1 ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    // Column positions are looked up by name once, before the loop, rather than
                    // assumed from the SELECT * order. A missing column throws before any row is
                    // read.
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isStableCol = getColumnIndexOrThrow(_stmt, "isStable")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result = mutableListOf<Language>()
                    // Each step moves to the next row and returns false after the last one. This
                    // ends the loop, including at once when nothing matched.
                    while (_stmt.step()) {
                        val _item: Language
                        val _tmpLanguageCode: String
                        _tmpLanguageCode = _stmt.getText(_columnIndexOf_languageCodeCol)
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsStable: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOf_isStableCol)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOf_isStableCol).toInt()
                        }
                        // NULL stays null. Any other stored integer becomes true unless it is 0;
                        // for example, 2 reads as true and 0 reads as false.
                        _tmpIsStable = _tmp?.let { it != 0 }
                        val _tmpIsSelected: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp_1 != 0
                        // The constructor takes its arguments in the order code, name, isStable,
                        // isSelected, which is the same order the adapters bind them.
                        _item = Language(_tmpLanguageCode,_tmpLanguageName,_tmpIsStable,_tmpIsSelected)
                        _result.add(_item)
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
}) as List<Language?>

  /**
   * Returns the Language for the given code, or null when no row matches. A non-null code is bound
   * as text.
   */
  public override fun getByCode(code: String?): Language? = performBlocking(__db,
      true, false, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                // "IS ?" makes a null code match rows whose languageCode is NULL, which "= ?"
                // would not. With no ORDER BY, the row returned when several match depends on
                // SQLite's scan order.
                connection.prepare("SELECT * FROM Language WHERE languageCode IS ?")
                    .use { statement ->
                        if (code == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, code)
                        }
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsStable = getColumnIndexOrThrow(stmt, "isStable")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        // The result comes from at most one step. Any further matching rows stay
                        // unread, and the result is null when the first step finds no row.
                        val _result: Language?
                        if (stmt.step()) {
                            val _tmpLanguageCode: String
                            _tmpLanguageCode = stmt.getText(_columnIndexOfLanguageCode)
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsStable: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsStable)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsStable).toInt()
                            }
                            _tmpIsStable = _tmp?.let { it != 0 }
                            _result = Language(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isStable = _tmpIsStable,
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            )
                        } else {
                            _result = null
                        }
                        _result
                    }
}) as Language?

  public override fun getByName(name: String?): Language? = performBlocking(__db,
      true, false, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                // "IS ?" lets a null name find rows with a NULL languageName. Only the first
                // matching row is mapped.
                connection.prepare("SELECT * FROM Language WHERE languageName IS ?")
                    .use { statement ->
                        if (name == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, name)
                        }
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsStable = getColumnIndexOrThrow(stmt, "isStable")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _result: Language?
                        if (stmt.step()) {
                            val _tmpLanguageCode: String
                            _tmpLanguageCode = stmt.getText(_columnIndexOfLanguageCode)
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsStable: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsStable)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsStable).toInt()
                            }
                            _tmpIsStable = _tmp?.let { it != 0 }
                            _result = Language(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isStable = _tmpIsStable,
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            )
                        } else {
                            _result = null
                        }
                        _result
                    }
}) as Language?

  public override fun observeAll(): kotlinx.coroutines.flow.Flow<List<Language?>> = createFlow(__db, false, arrayOf("Language"), q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                // Reads every row, selected or not, ordered by languageName. The flow runs this
                // query when collection starts, then runs it again and emits a new list each time
                // the Language table is written.
                val _sql = "SELECT * FROM Language ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isStableCol = getColumnIndexOrThrow(_stmt, "isStable")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result = mutableListOf<Language>()
                    while (_stmt.step()) {
                        val _item: Language
                        val _tmpLanguageCode: String
                        _tmpLanguageCode = _stmt.getText(_columnIndexOf_languageCodeCol)
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsStable: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOf_isStableCol)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOf_isStableCol).toInt()
                        }
                        _tmpIsStable = _tmp?.let { it != 0 }
                        val _tmpIsSelected: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp_1 != 0
                        _item = Language(_tmpLanguageCode,_tmpLanguageName,_tmpIsStable,_tmpIsSelected)
                        _result.add(_item)
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
})

  /**
   * Filters on the languageName column. A row with a NULL name never satisfies LIKE, so it is
   * always left out. Like observeAll, the flow emits a new list after each write to the Language
   * table.
   */
  public override fun observeByCode(searchText: String): kotlinx.coroutines.flow.Flow<List<Language?>> =
      createFlow(__db, false, arrayOf("Language"), q@{ input: Any? ->
                val connection = input as SQLiteConnection
                // The searchText is used as a LIKE pattern, so the caller supplies any wildcards.
                // For example, "en%" matches names starting with "en". SQLite LIKE ignores case
                // for ASCII letters by default.
                connection.prepare("SELECT * FROM Language where languageName like ? ORDER BY languageName")
                    .use { statement ->
                        statement.bindText(1, searchText)
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsStable = getColumnIndexOrThrow(stmt, "isStable")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _result = mutableListOf<Language>()
                        while (stmt.step()) {
                            val _item: Language
                            val _tmpLanguageCode: String
                            _tmpLanguageCode = stmt.getText(_columnIndexOfLanguageCode)
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsStable: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsStable)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsStable).toInt()
                            }
                            _tmpIsStable = _tmp?.let { it != 0 }
                            _item = Language(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isStable = _tmpIsStable,
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            )
                            _result.add(_item)
                        }
                        _result
                    }
})

  /**
   * Suspending one-shot version of the all-rows, name-ordered read in observeAll. It returns a
   * single snapshot instead of a stream.
   */
  public override suspend fun loadAll(): List<Language?> =
      performSuspending(__db, true, false, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM Language ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isStableCol = getColumnIndexOrThrow(_stmt, "isStable")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result = mutableListOf<Language>()
                    while (_stmt.step()) {
                        val _item: Language
                        val _tmpLanguageCode: String
                        _tmpLanguageCode = _stmt.getText(_columnIndexOf_languageCodeCol)
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsStable: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOf_isStableCol)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOf_isStableCol).toInt()
                        }
                        _tmpIsStable = _tmp?.let { it != 0 }
                        val _tmpIsSelected: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp_1 != 0
                        _item = Language(_tmpLanguageCode,_tmpLanguageName,_tmpIsStable,_tmpIsSelected)
                        _result.add(_item)
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
}) as List<Language?>

  /**
   * Sets isSelected on the rows whose code equals the argument and does not clear any others. It
   * adds to the existing selection unless clearAll ran first. A null code makes the comparison "=
   * NULL", which is never true, so nothing changes. This differs from the IS lookup in getByCode.
   */
  public override suspend fun updateByCode(code: String?) {
    performSuspending(__db, false, true, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare("UPDATE Language SET isSelected = 1 WHERE languageCode = ?")
                    .use { statement ->
                        if (code == null) statement.bindNull(1) else statement.bindText(1, code)
                        statement.step()
                    }
                Unit
})
  }

  /**
   * Removes every row in a blocking write transaction. The table itself stays, so later inserts
   * need no setup.
   */
  public override fun deleteAll() {
    performBlocking(__db, false, true, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM Language"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return@q Unit
                } finally {
                    _stmt.close()
                }
})
  }

  companion object
}
