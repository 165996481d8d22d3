/*
 * Declares the operations for storing, looking up, syncing and removing users and their org
 * tracking status. Most of them are suspend functions; init, registerModuleUpdates and
 * getUpdateCounter are not.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import java.util.concurrent.atomic.AtomicInteger

internal interface AppticsUserManager {
    fun init()
    fun registerModuleUpdates(listener: AppticsModuleUpdatesImpl)
    /**
     * orgId may be null, while appticsId and the property may not.
     */
    suspend fun addUser(appticsId: String, orgId: String?, appticsUserProperty: AppticsUser.AppticsUserProperty)
    suspend fun getCurrentUser(): AppticsUserInfo?
    suspend fun getOrgTrackingStatus(): Boolean
    suspend fun syncUserWithRetry(userRowId: Int, showLogs: Boolean): AppticsUserInfo?
    suspend fun getUserWithAppticsId(appticsId: String): AppticsUserInfo?
    suspend fun getUserWithRowId(userRowId: Int): AppticsUserInfo?

    fun getUpdateCounter(): AtomicInteger
    suspend fun addOrgTrackingStatus(status: Boolean, user: AppticsUserInfo?)
    /**
     * The result is nullable, so callers must handle a missing user.
     */
    suspend fun getUserWithId(userId: String, orgId: String?): AppticsUserInfo?
    suspend fun removeUser(userId: String, orgId: String?)
    suspend fun markUserIdAsObtainedFromOldSDK(appticsId: String)
}
