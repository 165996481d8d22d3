/*
 * Declares suspending reads and writes for stored user records; the only method with a body calls
 * setAllUsersNotCurrent and then updateUser with the given user, inside one transaction.
 */
package com.zoho.apptics.core.user

import androidx.room.Dao
import androidx.room.Transaction

@Dao
interface UserDao {
    suspend fun getCurrentUser(): AppticsUserInfo?

    suspend fun resetUsers()

    suspend fun getUserWithAppticsId(appticsUserId: String?): AppticsUserInfo?

    suspend fun getUserWithRowId(rowId: Int): AppticsUserInfo?

    suspend fun setAllUsersNotCurrent()

    /**
     * A row with the same primary key is replaced instead of failing; returns the new rowid.
     */
    suspend fun insertUser(info: AppticsUserInfo): Long

    suspend fun getUserWithId(appticsUserId: String?, appticsOrgId: String): AppticsUserInfo?

    suspend fun updateUser(info: AppticsUserInfo)

    suspend fun deleteUser(info: AppticsUserInfo)

    /**
     * Both calls commit or roll back together, so a failing updateUser also undoes the earlier
     * setAllUsersNotCurrent.
     */
    @Transaction
    suspend fun updateUserAndUpdateIsCurrent(info: AppticsUserInfo) {
        setAllUsersNotCurrent()
        updateUser(info)
    }
}
