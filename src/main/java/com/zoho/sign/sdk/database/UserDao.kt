package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import com.zoho.sign.sdk.profile.entity.DatabaseUser

public abstract interface UserDao {
  public abstract fun insertUser(user: DatabaseUser): Unit

  public abstract fun observeUsers(): LiveData<List<DatabaseUser>>

  public abstract fun deleteUser(userId: String): Unit

  /**
   * The storage totals and the account limit are passed as strings, not numbers.
   */
  public abstract fun updateUser(
    accountId: String,
    totalUsedStorage: String,
    totalAllowedStorage: String,
    accountLimit: String,
    zuid: String,
    userName: String,
    userIdentifier: String,
    userImageUrl: String,
  ): Unit

  /**
   * The return type is non-null, so a missing user cannot be reported as null.
   */
  public abstract fun getUser(userId: String): DatabaseUser

  public abstract fun updateUserDetails(
    accountId: String,
    name: String,
    userImageUrl: String,
    email: String,
  ): Unit

  public abstract fun observeUser(userId: String): LiveData<DatabaseUser>
}
