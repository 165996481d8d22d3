/*
 * Keeps per-device JWT records in the Apptics database and hands out tokens from them.
 * updateJwtInfo and refreshMappedUserId read the stored record for a device through
 * deleteByDeviceId, then either insert a new record or change its fields and write it back with
 * updateJwtInfo. fetchJwt returns the stored token while it is under an hour old. Otherwise it
 * asks FreshTokenGenerator for a new token or TokenRefresher to renew the stored one. Every
 * database access goes through safeDbCall, and all of it except getAuthTokenForDevice runs on
 * Dispatchers.IO.
 */
package com.zoho.apptics.core.jwt

import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AppticsJwtManagerImpl(
    private val appticsDB: AppticsDBWrapper,
    private val freshTokenGenerator: FreshTokenGenerator,
    private val tokenRefresher: TokenRefresher
) : AppticsJwtManager {

    private val mutex = Mutex()

    override suspend fun updateJwtInfo(mappedDeviceId: String, token: String, fetchedTime: Long, mappedIdForRefreshing: String, anonymousIdTime: Long) {
       withContext(Dispatchers.IO) {
            appticsDB.safeDbCall { db ->
                db.jwtDao().deleteByDeviceId(mappedDeviceId)
            }.apply {
                // A null lookup result means there is no usable record, so a new one is inserted.
                // Its isAnonymous is true exactly when mappedIdForRefreshing is non-empty.
                if (this == null) {
                    appticsDB.safeDbCall { db ->
                        db.jwtDao().insertJwtInfo(
                            AppticsJwtInfo(
                                mappedDeviceId = mappedDeviceId,
                                authToken = token,
                                isAnonymous = mappedIdForRefreshing.isNotEmpty(),
                                fetchedTimeInMillis = fetchedTime
                            ).also {
                                it.mappedIdForRefresh = mappedIdForRefreshing
                                it.anonymousIdTime = anonymousIdTime
                            }
                        )
                    }
                } else {
                    this.authToken = token
                    this.fetchedTimeInMillis = fetchedTime
                    // Zero anonymousIdTime and an empty mappedIdForRefreshing count as "not
                    // given", so the stored values stay. The token and fetched time are always
                    // overwritten.
                    if(anonymousIdTime != 0L) this.anonymousIdTime = anonymousIdTime
                    if(mappedIdForRefreshing.isNotEmpty()) this.mappedIdForRefresh = mappedIdForRefreshing
                    appticsDB.safeDbCall { db ->
                        db.jwtDao().updateJwtInfo(this@apply)
                    }
                }
            }
        }
    }

    override suspend fun refreshMappedUserId(appticsDeviceId: String, appticsUserId: String, token: String) {
        withContext(Dispatchers.IO) {
            appticsDB.safeDbCall { db ->
                db.jwtDao().deleteByDeviceId(appticsDeviceId)
            }.apply {
                // Only a stored, non-anonymous record gains the user id and the new token. With no
                // record, or an anonymous one, nothing is written.
                if(this@apply != null && this@apply.isAnonymous.not()) {
                    this@apply.mappedUserIds.add(appticsUserId)
                    this.authToken = token
                    appticsDB.safeDbCall { db ->
                        db.jwtDao().updateJwtInfo(this@apply)
                    }
                }
            }
        }
    }

    override suspend fun fetchJwt(deviceId: String, doRefresh: Boolean, dontFetchFromNetwork: Boolean): String? {
        return withContext(Dispatchers.IO) {
            // The mutex makes fetchJwt calls on this instance run one at a time, so
            // concurrent callers cannot start overlapping fetches or refreshes.
            mutex.withLock {
                appticsDB.safeDbCall { db ->
                    db.jwtDao().deleteByDeviceId(deviceId)
                }.let {
                    if(it == null) {
                        // With no stored record, a new token is fetched unless network use is
                        // barred. An empty-string result becomes null.
                        return@withLock if (dontFetchFromNetwork) null else freshTokenGenerator.fetchToken().takeIf { it?.isEmpty() == false }
                    }
                    // A stored token is reused for up to one hour unless a refresh is forced
                    if(System.currentTimeMillis() - it.fetchedTimeInMillis >= 1000*60*60 || doRefresh) {
                        // For example, a token fetched 61 minutes ago (3,660,000 ms, past the
                        // 3,600,000 ms limit) is passed with its whole record to tokenRefresher.
                        // With dontFetchFromNetwork set, the call returns null instead of the
                        // stale token.
                        return@withLock if (dontFetchFromNetwork) null else tokenRefresher.refreshToken(it).takeIf { it?.isEmpty() == false }
                    } else {
                        return@withLock it.authToken
                    }
                }
            }
        }
    }

    /**
     * Returns the whole stored record, or null, and never calls the network.
     */
    override suspend fun getAuthTokenForDevice(deviceId: String): AppticsJwtInfo? {
        // Unlike fetchJwt, this runs neither on Dispatchers.IO nor under the mutex.
        return appticsDB.safeDbCall { db ->
            db.jwtDao().deleteByDeviceId(deviceId)
        }
    }
}
