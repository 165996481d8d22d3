package com.zoho.apptics.core.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface UserDao {
    @Query("SELECT * FROM users WHERE id = :id")
    suspend fun getUser(id:Int): AppticsUserInfo?

    @Query("SELECT * FROM users")
    suspend fun getAllUsers(): List<AppticsUserInfo>

    /**
     * A row with the same primary key is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(info: AppticsUserInfo)

    @Update
    suspend fun updateUser(info: AppticsUserInfo)

    @Transaction
    suspend fun updateUserAndUpdateIsCurrent(info: AppticsUserInfo) {
        // Clears every flag first, so the updated row ends up the only current user if its
        // isCurrent is set; the transaction keeps both steps atomic.
        setAllUsersNotCurrent()
        updateUser(info)
    }

    @Delete
    suspend fun getUserInfo(info: AppticsUserInfo)

    @Query("DELETE FROM users WHERE id =:userId")
    suspend fun deleteUser(userId:String)

    @Query("DELETE FROM users")
    suspend fun deleteAllUsers()

    @Query("update users SET isCurrent = 0")
    suspend fun setAllUsersNotCurrent()

    @Query("update users SET :key = :value")
    suspend fun updateUserProperty(key:String, value:String)
}
