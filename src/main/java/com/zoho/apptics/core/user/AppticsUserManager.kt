package com.zoho.apptics.core.user

import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import java.util.concurrent.atomic.AtomicInteger

internal interface AppticsUserManager {
    suspend fun saveUserInfo(
        isNotFirstEntry: Boolean,
        appticsUser: AppticsUserInfo,
    )

    suspend fun getUserIdForOrg(userId: String, orgId: String): AppticsUserInfo?
    suspend fun getCurrentUser(): AppticsUserInfo?
    suspend fun setUserProperty(
        userId: String,
        orgId: String,
        property: AppticsUser.AppticsUserProperty
    )

    /**
     * Returns the AtomicInteger itself, so callers can change the count atomically without extra
     * locking.
     */
    fun getUpdateCounter(): AtomicInteger
    suspend fun updateRowId(newRowId: Int)
    suspend fun updateUserState(rowId: Int, isCurrentUser: Boolean)
    suspend fun getUserProperties(userId: String, orgId: String): String?
    fun registerModuleUpdates(appticsModuleUpdates: AppticsModuleUpdatesImpl)
    /**
     * One userId can match several entries, so a list comes back rather than one user.
     */
    suspend fun getUserInfo(userId: String): List<AppticsUserInfo>
    fun clearUsers()
    suspend fun deleteUser(userId: String)
    suspend fun getUserInfoCount(): Int
}
