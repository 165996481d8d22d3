package com.zoho.sign.sdk.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.zoho.payload.encryptor.network.SdkDispatchFunction
import api.responsemeta.DBUtil

public class UserContactDao_Impl(
  __db: RoomDatabase,
) : UserContactDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseUserContact: EntityInsertAdapter<DatabaseUserContact>
  init {
    this.__db = __db
    // With OR REPLACE, inserting a contact whose key conflicts replaces the whole row, including
    // isSelected, instead of failing.
    this.__insertAdapterOfDatabaseUserContact = object : EntityInsertAdapter<DatabaseUserContact>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserContact` (`email`,`name`,`phoneNumber`,`isSelected`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUserContact) {
        statement.bindText(1, entity.email)
        // name and phoneNumber may be null and are stored as SQL NULL. email is always bound as
        // text.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPhoneNumber)
        }
        // isSelected is stored as 1 or 0.
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
  }

  public override fun delete() {
    DBUtil.performBlocking(__db, false, true, SdkDispatchFunction(19))
  }

  public companion object
}
