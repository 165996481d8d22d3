package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.database.queries.DaoQueryAction
import com.zoho.android.documentscanner.database.model.OcrLanguage

/**
 * Room DAO for the OcrLanguage table, keyed by its integer languageCode.
 */
class OcrLanguageDao_Impl(
  private val __db: RoomDatabase
) : OcrLanguageDao {
  /**
   * With INSERT OR REPLACE, a conflicting row is replaced instead of the insert failing.
   */
  private val __insertAdapterOfOcrLanguage: EntityInsertAdapter<OcrLanguage> =
      object : EntityInsertAdapter<OcrLanguage>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `OcrLanguage` (`languageCode`,`languageName`,`isSelected`,`isZLabsLanguage`,`zLabsCode`) VALUES (?,?,?,?,?)"

    // Binding positions follow the column list: 1 languageCode, 2 languageName, 3 isSelected, 4
    // isZLabsLanguage, 5 zLabsCode.
    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: OcrLanguage) {
      statement.bindLong(1, entity.languageCode.toLong())
      val _tmpLanguageName: String? = entity.languageName
      if (_tmpLanguageName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLanguageName)
      }
      // isSelected cannot be null, so it is always stored as 1 or 0.
      statement.bindLong(3, (if (entity.isSelected) 1 else 0).toLong())
      // isZLabsLanguage is nullable and keeps three states: null becomes NULL, true becomes 1 and
      // false becomes 0.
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
      // zLabsCode may be absent, and it is then stored as NULL.
      val _tmpZLabsCode: String? = entity.zLabsCode
      if (_tmpZLabsCode == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpZLabsCode)
      }
    }
  }

  /**
   * UPDATE OR ABORT keyed by languageCode. A constraint conflict fails the statement and undoes
   * its changes.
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
      // Parameter 6 is the WHERE key and repeats languageCode. An entity whose code has no row
      // updates nothing.
      statement.bindLong(6, entity.languageCode.toLong())
    }
  }

  public override suspend fun clearOcrLanguages() {
    performSuspending(__db, false, true, DaoQueryRunner(22))
  }

  /**
   * Every list entry is written through the OR REPLACE insert.
   */
  public override fun insertOcrLanguages(language: List<OcrLanguage>) {
    performBlocking(__db,
        false, true) { _connection -> __insertAdapterOfOcrLanguage.insert(_connection, language)
        }
  }

  override public suspend fun updateOcrLanguage(language: OcrLanguage?) {
    h8.u_2.e(__db, { _connection ->
      __updateAdapterOfOcrLanguage.handle(_connection, language)
    }, false, true)
  }

  /**
   * The cast of the result list is unchecked because generic types are erased at runtime.
   */
  public override fun getSelectedOcrLanguages(): List<OcrLanguage?> =
      performBlocking(__db, true, false, DaoQueryRunner(19)) as List<OcrLanguage?>

  public override fun observeOcrLanguages(): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>> =
      Md.M.a(__db,
      arrayOf("OcrLanguage"), DaoQueryRunner(23))

  public override fun searchOcrLanguages(searchText: String): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>> =
      Md.M.a(__db,
      arrayOf("OcrLanguage"), DaoQueryAction(searchText, 18))

  override public fun getOcrLanguagesByName(languageName: String?): List<OcrLanguage?> = performBlocking(__db,
      true, false, DaoQueryAction(languageName, 20)) as List<OcrLanguage?>

  override public fun getAllOcrLanguages(): List<OcrLanguage> = performBlocking(__db,
      true, false, DaoQueryRunner(21)) as List<OcrLanguage>

  override public fun getOcrLanguageByName(languageName: String): OcrLanguage? = performBlocking(__db,
      true, false, DaoQueryAction(languageName, 19)) as OcrLanguage?

  override public fun deleteOcrLanguage(id: Int) {
    performBlocking(__db, false, true, DaoIntQueryAction(id, 4))
  }

  public override fun deleteAllOcrLanguages() {
    performBlocking(__db, false, true, DaoQueryRunner(20))
  }

  companion object
}
