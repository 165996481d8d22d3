/*
 * Declares the UserTable calls keyed by nullable zuids: insert, update, delete, set a profile
 * time, and reads returning one user or lists, one list leaving out the given zuids.
 */
package com.zoho.accounts.zohoaccounts.database

import com.zoho.accounts.zohoaccounts.UserTable

interface UserDao {
    fun insert(user: UserTable)
    fun update(user: UserTable)
    fun delete(zuid: String?)
    fun updateProfileUpdatedTime(zuid: String?, updatedTime: String?)
    fun getAll(): ArrayList<UserTable>
    fun getSignedInUser(zuid: String?): UserTable?
    fun getActiveUser(zuid: String?): UserTable?
    fun getOneAuthUsers(): ArrayList<UserTable>
    fun getOneAuthUsersExcluding(zuids: ArrayList<String?>): ArrayList<UserTable>
}
