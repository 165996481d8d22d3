/*
 * Implements OcrLanguageDao on a RoomDatabase with SQL over the OcrLanguage table, whose
 * languageCode is an integer bound with bindLong. An insert adapter replaces conflicting rows, and
 * an update adapter matches rows by languageCode. Both adapters write isZLabsLanguage as NULL, 1
 * or 0, and write languageName and zLabsCode as NULL or text. Every read prepares a SELECT, finds
 * the five columns by name and rebuilds each row into an OcrLanguage, keeping NULL as null and
 * reading non-zero integers as true. clearOcrLanguages resets isSelected in bulk; otherwise the
 * flag is written only through the adapters.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.zoho.android.documentscanner.database.model.Language

import androidx.room.coroutines.createFlow

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zoho.android.documentscanner.database.model.OcrLanguage

/**
 * Keeps only the database handle and the two adapters. Every other value lives inside a single
 * call.
 */
class OcrLanguageDao_Impl(
  private val __db: RoomDatabase
) : OcrLanguageDao {
  /**
   * If an inserted row collides with an existing row on a unique or primary key, it replaces that
   * row instead of failing the batch.
   */
  private val __insertAdapterOfOcrLanguage: EntityInsertAdapter<OcrLanguage> =
      object : EntityInsertAdapter<OcrLanguage>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `OcrLanguage` (`languageCode`,`languageName`,`isSelected`,`isZLabsLanguage`,`zLabsCode`) VALUES (?,?,?,?,?)"

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: OcrLanguage) {
      // languageCode is an Int widened to Long for binding. Reads narrow it back with toInt, so
      // every Int value round-trips unchanged.
      statement.bindLong(1, entity.languageCode.toLong())
      val _tmpLanguageName: String? = entity.languageName
      if (_tmpLanguageName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLanguageName)
      }
      statement.bindLong(3, (if (entity.isSelected) 1 else 0).toLong())
      // isZLabsLanguage has three states: null binds NULL, true binds 1 and false binds 0.
      val _tmpIsZLabsLanguage: Boolean? = entity.isZLabsLanguage
      val _tmp: Int?
      if (_tmpIsZLabsLanguage == null) {
        _tmp = null
      } else {
        _tmp = if (_tmpIsZLabsLanguage) 1 else 0
      }
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmp.toLong())
      }
      // A null zLabsCode is stored as SQL NULL, and reads return it as null.
      val _tmpZLabsCode: String? = entity.zLabsCode
      if (_tmpZLabsCode == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpZLabsCode)
      }
    }
  }

  /**
   * Updates the row with the entity's languageCode. The same code fills both SET and WHERE, so the
   * code never changes. OR ABORT raises an error on a constraint violation.
   */
  private val __updateAdapterOfOcrLanguage: EntityDeleteOrUpdateAdapter<OcrLanguage> = object :
      EntityDeleteOrUpdateAdapter<OcrLanguage>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `OcrLanguage` SET `languageCode` = ?,`languageName` = ?,`isSelected` = ?,`isZLabsLanguage` = ?,`zLabsCode` = ? WHERE `languageCode` = ?"

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: OcrLanguage) {
      statement.bindLong(1, entity.languageCode.toLong())
      val _tmpLanguageName: String? = entity.languageName
      if (_tmpLanguageName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLanguageName)
      }
      statement.bindLong(3, (if (entity.isSelected) 1 else 0).toLong())
      val _tmpIsZLabsLanguage: Boolean? = entity.isZLabsLanguage
      val _tmp: Int?
      if (_tmpIsZLabsLanguage == null) {
        _tmp = null
      } else {
        _tmp = if (_tmpIsZLabsLanguage) 1 else 0
      }
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmp.toLong())
      }
      val _tmpZLabsCode: String? = entity.zLabsCode
      if (_tmpZLabsCode == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpZLabsCode)
      }
      // Parameter 6 is the WHERE key. If no row has this code, the update changes nothing.
      statement.bindLong(6, entity.languageCode.toLong())
    }
  }

  /**
   * Resets isSelected to 0 on every selected row in one suspending write transaction. Unselected
   * rows are not touched.
   */
  public override suspend fun clearOcrLanguages() {
    performSuspending(__db, false, true, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE OcrLanguage SET isSelected = 0 WHERE isSelected = 1"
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
   * Writes the whole list in one blocking transaction, and an empty list writes nothing.
   */
  public override fun insertOcrLanguages(language: List<OcrLanguage>) {
    performBlocking(__db,
        false, true) { _connection -> __insertAdapterOfOcrLanguage.insert(_connection, language)
        }
  }

  /**
   * Runs the update adapter in a suspending write transaction instead of blocking the caller's
   * thread.
   */
  override public suspend fun updateOcrLanguage(language: OcrLanguage?) {
    performSuspending(__db, false, true, { _connection ->
      __updateAdapterOfOcrLanguage.handle(_connection, language)
    })
  }

  /**
   * Reads every row whether or not isSelected is set, ordered by languageName with NULL names
   * first. getAllOcrLanguages is the read that filters on isSelected = 1.
   */
  public override fun getSelectedOcrLanguages(): List<OcrLanguage?> =
      performBlocking(__db, true, false, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM OcrLanguage ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    // Each column position is found by name once, before the loop. A missing
                    // column throws before any row is read.
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _columnIndexOf_isZLabsLanguageCol = getColumnIndexOrThrow(_stmt,
                        "isZLabsLanguage")
                    val _columnIndexOf_zLabsCodeCol = getColumnIndexOrThrow(_stmt, "zLabsCode")
                    val _result = mutableListOf<OcrLanguage>()
                    while (_stmt.step()) {
                        val _item: OcrLanguage
                        val _tmpLanguageCode: Int
                        // The Long is narrowed with toInt, matching the Int that the adapters
                        // widened on write.
                        _tmpLanguageCode = _stmt.getLong(_columnIndexOf_languageCodeCol).toInt()
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        // isSelected is non-null: 0 reads as false and any other value as true.
                        _tmpIsSelected = _tmp != 0
                        val _tmpIsZLabsLanguage: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOf_isZLabsLanguageCol)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOf_isZLabsLanguageCol).toInt()
                        }
                        // NULL stays null, so an unknown ZLabs flag is not reported as false. For
                        // example, 0 reads false, 1 reads true and NULL reads null.
                        _tmpIsZLabsLanguage = _tmp_1?.let { it != 0 }
                        val _tmpZLabsCode: String?
                        if (_stmt.isNull(_columnIndexOf_zLabsCodeCol)) {
                            _tmpZLabsCode = null
                        } else {
                            _tmpZLabsCode = _stmt.getText(_columnIndexOf_zLabsCodeCol)
                        }
                        // The constructor takes its arguments in the order code, name, isSelected,
                        // isZLabsLanguage, zLabsCode, the same order the adapters bind them.
                        _item =
                            OcrLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected,_tmpIsZLabsLanguage,_tmpZLabsCode)
                        _result.add(_item)
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
}) as List<OcrLanguage?>

  /**
   * Runs the same all-rows, name-ordered query as getSelectedOcrLanguages, but as a flow. It emits
   * one list when collection starts and a new list after each write to the OcrLanguage table.
   */
  public override fun observeOcrLanguages(): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>> =
      createFlow(__db, false, arrayOf("OcrLanguage"), q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM OcrLanguage ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _columnIndexOf_isZLabsLanguageCol = getColumnIndexOrThrow(_stmt,
                        "isZLabsLanguage")
                    val _columnIndexOf_zLabsCodeCol = getColumnIndexOrThrow(_stmt, "zLabsCode")
                    val _result = mutableListOf<OcrLanguage>()
                    while (_stmt.step()) {
                        val _item: OcrLanguage
                        val _tmpLanguageCode: Int
                        _tmpLanguageCode = _stmt.getLong(_columnIndexOf_languageCodeCol).toInt()
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp != 0
                        val _tmpIsZLabsLanguage: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOf_isZLabsLanguageCol)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOf_isZLabsLanguageCol).toInt()
                        }
                        _tmpIsZLabsLanguage = _tmp_1?.let { it != 0 }
                        val _tmpZLabsCode: String?
                        if (_stmt.isNull(_columnIndexOf_zLabsCodeCol)) {
                            _tmpZLabsCode = null
                        } else {
                            _tmpZLabsCode = _stmt.getText(_columnIndexOf_zLabsCodeCol)
                        }
                        _item =
                            OcrLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected,_tmpIsZLabsLanguage,_tmpZLabsCode)
                        _result.add(_item)
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
})

  /**
   * Matches languageName with LIKE, using searchText exactly as passed as the pattern. Without %
   * or _, it finds only names equal to the text apart from ASCII case. For example, "eng" does not
   * find "English" but "eng%" does. Rows with a NULL name never match.
   */
  public override fun searchOcrLanguages(searchText: String): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>> =
      createFlow(__db, false, arrayOf("OcrLanguage"), q@{ input: Any? ->
                val connection = input as SQLiteConnection
                // The two string pieces join into one statement; the extra spaces before ORDER BY
                // do not affect it.
                connection.prepare("SELECT * FROM OcrLanguage where languageName like ? " +
                    "  ORDER BY languageName")
                    .use { statement ->
                        statement.bindText(1, searchText)
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _columnIndexOfIsZLabsLanguage = getColumnIndexOrThrow(stmt, "isZLabsLanguage")
                        val _columnIndexOfZLabsCode = getColumnIndexOrThrow(stmt, "zLabsCode")
                        val _result = mutableListOf<OcrLanguage>()
                        while (stmt.step()) {
                            val _item: OcrLanguage
                            val _tmpLanguageCode: Int
                            _tmpLanguageCode = stmt.getLong(_columnIndexOfLanguageCode).toInt()
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsSelected: Boolean
                            _tmpIsSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            val _tmpIsZLabsLanguage: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsZLabsLanguage)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsZLabsLanguage).toInt()
                            }
                            _tmpIsZLabsLanguage = _tmp?.let { it != 0 }
                            val _tmpZLabsCode: String?
                            if (stmt.isNull(_columnIndexOfZLabsCode)) {
                                _tmpZLabsCode = null
                            } else {
                                _tmpZLabsCode = stmt.getText(_columnIndexOfZLabsCode)
                            }
                            _item = OcrLanguage(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isSelected = _tmpIsSelected,
                                isZLabsLanguage = _tmpIsZLabsLanguage,
                                zLabsCode = _tmpZLabsCode
                            )
                            _result.add(_item)
                        }
                        _result
                    }
})

  /**
   * Returns every row whose languageCode column IS the given text, in scan order. A null argument
   * binds NULL, so through IS it matches rows whose languageCode is NULL.
   */
  override public fun getOcrLanguagesByName(languageName: String?): List<OcrLanguage?> = performBlocking(__db,
      true, false, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare("SELECT * FROM OcrLanguage WHERE languageCode IS ?")
                    .use { statement ->
                        if (languageName == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, languageName)
                        }
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _columnIndexOfIsZLabsLanguage = getColumnIndexOrThrow(stmt, "isZLabsLanguage")
                        val _columnIndexOfZLabsCode = getColumnIndexOrThrow(stmt, "zLabsCode")
                        val _result = mutableListOf<OcrLanguage>()
                        // Collects all matches rather than only the first; an empty list means no
                        // row matched.
                        while (stmt.step()) {
                            val _item: OcrLanguage
                            val _tmpLanguageCode: Int
                            _tmpLanguageCode = stmt.getLong(_columnIndexOfLanguageCode).toInt()
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsSelected: Boolean
                            _tmpIsSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            val _tmpIsZLabsLanguage: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsZLabsLanguage)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsZLabsLanguage).toInt()
                            }
                            _tmpIsZLabsLanguage = _tmp?.let { it != 0 }
                            val _tmpZLabsCode: String?
                            if (stmt.isNull(_columnIndexOfZLabsCode)) {
                                _tmpZLabsCode = null
                            } else {
                                _tmpZLabsCode = stmt.getText(_columnIndexOfZLabsCode)
                            }
                            _item = OcrLanguage(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isSelected = _tmpIsSelected,
                                isZLabsLanguage = _tmpIsZLabsLanguage,
                                zLabsCode = _tmpZLabsCode
                            )
                            _result.add(_item)
                        }
                        _result
                    }
}) as List<OcrLanguage?>

  /**
   * Returns only rows with isSelected = 1, ordered by languageName. The declared type has non-null
   * elements, and the loop only ever adds constructed objects, never null.
   */
  override public fun getAllOcrLanguages(): List<OcrLanguage> = performBlocking(__db,
      true, false, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM OcrLanguage WHERE isSelected = 1 ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _columnIndexOf_isZLabsLanguageCol = getColumnIndexOrThrow(_stmt,
                        "isZLabsLanguage")
                    val _columnIndexOf_zLabsCodeCol = getColumnIndexOrThrow(_stmt, "zLabsCode")
                    val _result = mutableListOf<OcrLanguage>()
                    while (_stmt.step()) {
                        val _item: OcrLanguage
                        val _tmpLanguageCode: Int
                        _tmpLanguageCode = _stmt.getLong(_columnIndexOf_languageCodeCol).toInt()
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp != 0
                        val _tmpIsZLabsLanguage: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOf_isZLabsLanguageCol)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOf_isZLabsLanguageCol).toInt()
                        }
                        _tmpIsZLabsLanguage = _tmp_1?.let { it != 0 }
                        val _tmpZLabsCode: String?
                        if (_stmt.isNull(_columnIndexOf_zLabsCodeCol)) {
                            _tmpZLabsCode = null
                        } else {
                            _tmpZLabsCode = _stmt.getText(_columnIndexOf_zLabsCodeCol)
                        }
                        _item =
                            OcrLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected,_tmpIsZLabsLanguage,_tmpZLabsCode)
                        _result.add(_item)
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
}) as List<OcrLanguage>

  /**
   * Maps only the first matching row and returns null when none matches. The parameter is
   * non-null, so this method cannot reach rows whose languageName is NULL.
   */
  override public fun getOcrLanguageByName(languageName: String): OcrLanguage? = performBlocking(__db,
      true, false, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                // This also compares with "IS ?". The languageName goes straight to bindText, with no
                // bindNull branch here.
                connection.prepare("SELECT * FROM OcrLanguage WHERE languageName IS ?")
                    .use { statement ->
                        statement.bindText(1, languageName)
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _columnIndexOfIsZLabsLanguage = getColumnIndexOrThrow(stmt, "isZLabsLanguage")
                        val _columnIndexOfZLabsCode = getColumnIndexOrThrow(stmt, "zLabsCode")
                        val _result: OcrLanguage?
                        if (stmt.step()) {
                            val _tmpLanguageCode: Int
                            _tmpLanguageCode = stmt.getLong(_columnIndexOfLanguageCode).toInt()
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsSelected: Boolean
                            _tmpIsSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            val _tmpIsZLabsLanguage: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsZLabsLanguage)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsZLabsLanguage).toInt()
                            }
                            _tmpIsZLabsLanguage = _tmp?.let { it != 0 }
                            val _tmpZLabsCode: String?
                            if (stmt.isNull(_columnIndexOfZLabsCode)) {
                                _tmpZLabsCode = null
                            } else {
                                _tmpZLabsCode = stmt.getText(_columnIndexOfZLabsCode)
                            }
                            _result = OcrLanguage(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isSelected = _tmpIsSelected,
                                isZLabsLanguage = _tmpIsZLabsLanguage,
                                zLabsCode = _tmpZLabsCode
                            )
                        } else {
                            _result = null
                        }
                        _result
                    }
}) as OcrLanguage?

  override public fun deleteOcrLanguage(id: Int) {
    // Deletes by the integer languageCode in a blocking write transaction. An id that matches no
    // row leaves the table unchanged.
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("DELETE FROM OcrLanguage WHERE languageCode = ?").use { _stmt ->
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
      }
    }
  }

  /**
   * Empties the table in one blocking write transaction; the table itself stays for later inserts.
   */
  public override fun deleteAllOcrLanguages() {
    performBlocking(__db, false, true, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM OcrLanguage"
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
