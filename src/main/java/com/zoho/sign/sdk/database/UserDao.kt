/*
 * Declares the operations on stored users. It offers lookup, observation and deletion by zuid,
 * plus LiveData over all users. Its writes change profile fields of the rows matching an
 * accountId, either several fields at once or one field per call.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import com.zoho.sign.sdk.profile.entity.DatabaseUser

public abstract interface UserDao {
  public abstract fun insertUser(user: DatabaseUser): Unit

  public abstract fun observeUser(zuid: String): LiveData<DatabaseUser?>

  public abstract fun getUser(zuid: String): DatabaseUser?

  /**
   * Writes the seven embedded profile columns of the rows with this accountId.
   */
  public abstract fun updateUser(
    email: String,
    firstName: String,
    lastName: String,
    jobTitle: String,
    company: String,
    dateFormat: String,
    timeZone: String,
    accountId: String,
  ): Unit

  /**
   * The three values are nullable, while accountId must be given and selects the rows to change.
   */
  public abstract fun updateUserDetails(
    userEmail: String?,
    firstName: String?,
    lastName: String?,
    accountId: String,
  ): Unit

  public abstract fun deleteUser(zuid: String): Unit

  public abstract fun observeUsers(): LiveData<List<DatabaseUser>>

  public abstract fun updateCompany(company: String, accountId: String): Unit

  public abstract fun updateDateFormat(dateFormat: String, accountId: String): Unit

  public abstract fun updateJobTitle(jobTitle: String, accountId: String): Unit
}
