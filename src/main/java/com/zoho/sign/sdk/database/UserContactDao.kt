package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

/**
 * The stored contacts (table UserContact, keyed by email). The implementation runs each call as a
 * blocking call.
 */
public abstract interface UserContactDao {
  public abstract fun delete(): Unit

  public abstract fun loadUserContacts(): LiveData<List<DatabaseUserContact>>

  /**
   * A contact whose email is already stored replaces that row.
   */
  public abstract fun insert(contacts: List<DatabaseUserContact>): Unit

  public abstract fun update(contact: DatabaseUserContact): Unit
}
