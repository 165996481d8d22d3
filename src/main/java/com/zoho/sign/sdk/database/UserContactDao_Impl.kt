/*
 * Keeps the UserContact table through Room. A single INSERT OR REPLACE adapter, built in the
 * constructor, serves both insert and update. loadUserContacts returns LiveData that re-reads the
 * whole table whenever it is invalidated. Writes run as blocking transactions, and the nullable
 * name and phone number are stored as SQL NULL and read back as null.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zoho.payload.encryptor.network.SdkDispatchFunction

public class UserContactDao_Impl(
  __db: RoomDatabase,
) : UserContactDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseUserContact: EntityInsertAdapter<DatabaseUserContact>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseUserContact = object : EntityInsertAdapter<DatabaseUserContact>() {
      // OR REPLACE deletes a row that clashes on a unique key and inserts the new one, so
      // inserting a stored email overwrites that contact's name, number and flag.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserContact` (`email`,`name`,`phoneNumber`,`isSelected`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUserContact) {
        statement.bindText(1, entity.email)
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
        // isSelected is stored as 1 or 0 and read back as true for any non-zero value.
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
  }

  public override fun delete() {
    // Runs SdkDispatchFunction(19) as a write block inside a transaction.
    performBlocking(__db, false, true, SdkDispatchFunction(19))
  }

  public override fun loadUserContacts(): LiveData<List<DatabaseUserContact>> =
    __db.invalidationTracker.createLiveData(arrayOf("UserContact"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM UserContact")
      try {
        // Column indexes are resolved once before stepping, since every row of the statement
        // shares them.
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: MutableList<DatabaseUserContact> = mutableListOf()
        while (_stmt.step()) {
          _result.add(
            DatabaseUserContact(
              _stmt.getText(_columnIndexOfEmail),
              if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
              if (_stmt.isNull(_columnIndexOfPhoneNumber)) null else _stmt.getText(_columnIndexOfPhoneNumber),
              _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
            )
          )
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  public override fun insert(contacts: List<DatabaseUserContact>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseUserContact.insert(_connection, contacts)
    }
  }

  /**
   * Goes through the insert adapter, so updating a contact whose email is not stored adds a new
   * row instead of changing nothing.
   */
  public override fun update(contact: DatabaseUserContact) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseUserContact.insert(_connection, contact)
    }
  }

  public companion object {
    /** The type converter classes this DAO reads and writes with (Room asks at build). */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
