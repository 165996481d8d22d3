/*
 * A single Room database instance holds the SDK's stored data. It is built once from the
 * application context, and every call reads or writes on the caller's thread. Account rows are
 * converted to and from UserData by the two private extension functions. Tokens are stored per
 * account and type, and saving one replaces the earlier token of that type. Refresh reasons, their
 * times and user events all go into one token-refresh table. The first call to getInstance needs a
 * non-null context; after that the context argument is ignored.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import androidx.room.Room
import com.zoho.accounts.zohoaccounts.database.AppDatabase
import com.zoho.accounts.zohoaccounts.database.MicsTable
import com.zoho.accounts.zohoaccounts.database.TokenTable

/**
 * The SDK's store: accounts, their tokens, token-refresh records and cached in-app messages, in
 * the SDK's Room database.
 */
class DBHelper private constructor(context: Context) {

    /**
     * allowMainThreadQueries lets Room run these DAO calls on the main thread; without it Room
     * throws when one of these methods is called from the UI thread.
     */
    private val database: AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .build()

    fun getAllUsers(): ArrayList<UserData> = ArrayList(database.userDao.getAll().map { it.toUserData() })

    fun getUser(zuid: String?): UserData? = database.userDao.getActiveUser(zuid)?.toUserData()

    fun getSignedInUser(zuid: String?): UserData? = database.userDao.getSignedInUser(zuid)?.toUserData()

    fun addUser(userData: UserData) {
        database.userDao.insert(userData.toUserTable())
    }

    fun updateUser(userData: UserData) {
        database.userDao.update(userData.toUserTable())
    }

    /**
     * Removes the account with its tokens and cached messages (their rows reference it).
     */
    fun deleteUser(zuid: String?) {
        database.tokenDao.deleteByZuid(zuid)
        database.micsCacheDao.deleteByZuid(zuid)
        // The account's token-refresh records and user events are cleared as well, not only its
        // tokens and cached messages.
        database.tokenRefreshDao.deleteAllForUser(zuid)
        // The account row is removed last, after the rows that refer to it.
        database.userDao.delete(zuid)
    }

    fun saveToken(zuid: String?, token: String, scopes: String?, expiry: Long, type: String) {
        // Deleting before inserting keeps one row per account and type through this method; saving
        // a second "AT" replaces the first.
        database.tokenDao.deleteByZuidAndType(zuid, type)
        database.tokenDao.insert(TokenTable(zuid, token, scopes, expiry, type))
    }

    /**
     * The stored token of the given type ("RT" refresh, "AT" access), with its expiry time.
     */
    fun getInternalToken(zuid: String?, type: String): IAMToken? =
        database.tokenDao.getToken(zuid, type)?.let { IAMToken(it.token, it.expiry) }

    /**
     * This, saveForceTokenTime and insertUserEvent all write the same record of account, name and
     * time.
     */
    fun saveForceTokenReason(zuid: String?, reason: String, time: Long) {
        database.tokenRefreshDao.inserts(TokenRefreshInfo(zuid, reason, time))
    }

    fun saveForceTokenTime(zuid: String?, reason: String, time: Long) {
        database.tokenRefreshDao.inserts(TokenRefreshInfo(zuid, reason, time))
    }

    /**
     * An account with no record for this reason reads as 0, so it looks as if it was never
     * refreshed for that reason.
     */
    fun getForceTokenTime(zuid: String?, reason: String): Long =
        database.tokenRefreshDao.getTokenRefreshInfo(zuid, reason)?.lastTokenRefreshTime ?: 0L

    fun insertUserEvent(zuid: String?, event: String, time: Long) {
        database.tokenRefreshDao.inserts(TokenRefreshInfo(zuid, event, time))
    }

    /**
     * whenToSync is stored as the cached row's expiry, and the row is keyed by the user's zuid, so
     * deleteUser removes it.
     */
    fun storeNotificationDetails(notificationDetails: String, whenToSync: Long, userData: UserData) {
        database.micsCacheDao.insert(MicsTable().apply {
            ZUID = userData.zuid
            payloadData = notificationDetails
            expiry = whenToSync
        })
    }

    companion object {
        private const val DATABASE_NAME = "iamoauth2sdk.db"

        @Volatile
        private var instance: DBHelper? = null

        @JvmStatic
        fun initialize(context: Context?) {
            getInstance(context)
        }

        @JvmStatic
        fun getInstance(context: Context?): DBHelper =
            instance ?: synchronized(this) {
                // The second null check inside the lock makes two threads racing on the first call
                // build only one instance. context!! throws only while no instance exists yet.
                instance ?: DBHelper(context!!).also { instance = it }
            }

        private fun UserTable.toUserData(): UserData =
            UserData(
                ZUID, email, displayName, isOneAuth == 1, location, currentScopes, baseUrl,
                signedIn == 1, appLockStatus, mfaWithBioMetricConfigured, mfaSetupCompleted,
                firstName, lastName
            ).also {
                // Flags stored as ints read back as true only for 1; any other stored value reads
                // as false.
                it.isEnhancedVersion = enhancedVersion == 1
                it.locale = locale
                it.gender = gender
                it.timeZone = timeZone
                it.profilePicUpdatedTime = profilePicUpdatedTime
                it.profileUpdatedTime = profileUpdatedTime
                it.locationMeta = locationMeta
            }

        private fun UserData.toUserTable(): UserTable = UserTable().also {
            it.ZUID = zuid
            it.email = email
            it.displayName = displayName
            // The SSO flag is stored in the isOneAuth column and read back from it in toUserData.
            it.isOneAuth = if (isSSOAccount) 1 else 0
            it.location = location
            it.enhancedVersion = if (isEnhancedVersion) 1 else 0
            it.profilePicUpdatedTime = profilePicUpdatedTime
            it.currentScopes = currScopes
            it.baseUrl = accountsUrl
            it.signedIn = if (isSignedIn) 1 else 0
            // status is always written as 1, and toUserData does not read it back.
            it.status = 1
            it.appLockStatus = appLockStatus
            it.mfaWithBioMetricConfigured = isMfaWithBioMetricConfigured
            it.mfaSetupCompleted = isMfaSetupCompleted
            it.locale = locale
            it.gender = gender
            it.firstName = firstName
            it.lastName = lastName
            it.timeZone = timeZone
            it.profileUpdatedTime = profileUpdatedTime
            it.locationMeta = locationMeta
        }
    }
}
