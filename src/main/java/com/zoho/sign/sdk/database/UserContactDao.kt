package com.zoho.sign.sdk.database

/**
 * Declares only a no-argument delete, and the implementation runs it as a blocking call.
 */
public abstract interface UserContactDao {
  public abstract fun delete(): Unit
}
