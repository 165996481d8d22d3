package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.database.queries.DaoQueryAction
import com.zoho.android.documentscanner.database.model.Language

/**
 * Room DAO for the Language table. Every query and write goes through __db, and rows are keyed by
 * languageCode.
 */
class LanguageDao_Impl(
  private val __db: RoomDatabase
) : LanguageDao {
  /**
   * With INSERT OR REPLACE, a row that hits a constraint conflict replaces the existing row
   * instead of failing the insert.
   */
  private val __insertAdapterOfLanguage: EntityInsertAdapter<Language> = object : EntityInsertAdapter<Language>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Language` (`languageCode`,`languageName`,`isStable`,`isSelected`) VALUES (?,?,?,?)"

    // Binding positions follow the column list in createQuery: 1 languageCode, 2 languageName, 3
    // isStable, 4 isSelected.
    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Language) {
      statement.bindText(1, entity.languageCode)
      val _tmpLanguageName: String? = entity.languageName
      if (_tmpLanguageName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLanguageName)
      }
      // isStable is a nullable Boolean, so it keeps three states: null stays NULL, true becomes 1
      // and false becomes 0.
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
      // isSelected cannot be null, so it is always stored as 1 or 0.
      statement.bindLong(4, (if (entity.isSelected) 1 else 0).toLong())
    }
  }

  /**
   * UPDATE OR ABORT matches the row by languageCode. If a constraint conflict occurs, the
   * statement fails and its changes are undone.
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
      // Parameter 5 is the WHERE key and repeats languageCode. An entity whose code has no row
      // updates nothing.
      statement.bindText(5, entity.languageCode)
    }
  }

  public override suspend fun clearAll() {
    performSuspending(__db, false, true, DaoQueryRunner(16))
  }

  public override fun insert(language: Language) {
    performBlocking(__db,
        false, true) { _connection -> __insertAdapterOfLanguage.insert(_connection, language)
        }
  }

  /**
   * The whole list goes through the same INSERT OR REPLACE adapter as a single insert.
   */
  public override fun insertAll(language: List<Language>) {
    performBlocking(__db,
        false, true) { _connection -> __insertAdapterOfLanguage.insert(_connection, language)
        }
  }

  public override fun update(language: Language) {
    performBlocking(__db,
        false, true) { _connection -> __updateAdapterOfLanguage.handle(_connection, language)
        }
  }

  /**
   * The cast to List<Language?> is unchecked because generic types are erased at runtime.
   */
  public override fun getAll(): List<Language?> = performBlocking(__db,
      true, false, DaoQueryRunner(18)) as List<Language?>

  public override fun getByCode(code: String?): Language? = performBlocking(__db,
      true, false, DaoQueryAction(code, 15)) as Language?

  public override fun getByName(name: String?): Language? = performBlocking(__db,
      true, false, DaoQueryAction(name, 17)) as Language?

  public override fun observeAll(): kotlinx.coroutines.flow.Flow<List<Language?>> = Md.M.a(__db,
      arrayOf("Language"), DaoQueryRunner(15))

  public override fun observeByCode(searchText: String): kotlinx.coroutines.flow.Flow<List<Language?>> =
      Md.M.a(__db,
      arrayOf("Language"), DaoQueryAction(searchText, 14))

  public override suspend fun loadAll(): List<Language?> =
      performSuspending(__db, true, false, DaoQueryRunner(17)) as List<Language?>

  public override suspend fun updateByCode(code: String?) {
    performSuspending(__db, false, true, DaoQueryAction(code, 16))
  }

  public override fun deleteAll() {
    performBlocking(__db, false, true, DaoQueryRunner(14))
  }

  companion object
}
