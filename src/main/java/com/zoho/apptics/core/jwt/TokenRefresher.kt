/*
 * Obtains a fresh Apptics JWT for one AppticsJwtInfo record and stores it. refreshToken drives the
 * flow: it builds a request body on Dispatchers.IO with getRefreshTokenRequestBody, clears and
 * saves the stored token, and sends the body through callFetchTokenApi. processResponse then saves
 * the returned token or triggers a reset. The AppticsJwtInfo passed in is shared state: every step
 * reads it, and processResponse changes it and writes it through jwtDao. An INVALID_DATA answer
 * removes the numeric mapped users and retries once, and REFRESH_TOKEN_EXPIRED retries once.
 */
package com.zoho.apptics.core.jwt

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.ResetApptics
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.getAppticsDataProcessor
import com.zoho.apptics.core.createJwt
import com.zoho.apptics.core.featureFlags.FeatureFlags
import com.zoho.apptics.core.getAppticsId
import com.zoho.apptics.core.getAppticsKey
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.rsaDecrypt
import com.zoho.apptics.core.rsaEncrypt
import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class TokenRefresher(private val context: Context,
                              private val appticsDB: AppticsDBWrapper,
                              private val featureFlags: FeatureFlags,
                              private val appticsNetwork: AppticsNetwork,
                              private val preferences: SharedPreferences,
                              private val appticsResetManager: ResetApptics) {

    /**
     * The stored randomId is RSA-encrypted and sent alongside the body, which is wrapped in a JWT
     * by createJwt. If randomId is absent, or encryption gives null, a failure response is
     * returned and no request is made. Any exception thrown while building or sending the request
     * also becomes a failure response.
     */
    private suspend fun callFetchTokenApi(jsonObject: JSONObject): AppticsResponse {
        val randomId = preferences.getString("randomId", null)
        val encRandom = randomId?.let {
            context.rsaEncrypt(it)
        } ?: return AppticsResponse.createFailure()

        return try {
            val appVersionId = getAppticsDataProcessor().getAppVersionId()
            val deviceType = getAppticsDataProcessor().getDeviceType()
            val req = AppticsHttpService.createRequest(appVersionId, deviceType, encRandom, context.createJwt(jsonObject.toString()),
                    getAppticsAccountKey(), getAppticsAppId(), context.getAppticsKey(), context.getAppticsId())
            appticsNetwork.callWith(req, false);
        } catch (t: Throwable) {
            AppticsResponse.createFailure()
        }
    }

    /**
     * Chooses between identifying the device by an encrypted uuid and by the encrypted session
     * token taken from the current JWT. Returns null when the device row is missing, its uuid is
     * null, or anything throws. For example, a token without a dot fails at split()[1], and a
     * payload without sessionToken fails at getString.
     */
    private suspend fun getRefreshTokenRequestBody(appticsJwtInfo: AppticsJwtInfo): JSONObject? {
        return try {
            // The nested return null statements exit the whole function and discard the partly
            // filled object.
            return JSONObject().also {
                it.put("appversionid", context.getAppticsId())
                it.put("aaid", getAppticsDataProcessor().getAaid())
                if (appticsJwtInfo.authToken == "") {
                    // The device row for the key gives the uuid. If none exists for the key, no
                    // body is built. Anonymous entries look up mappedIdForRefresh; others look up
                    // mappedDeviceId.
                    val randomDeviceKey = appticsDB.safeDbCall {
                        deviceDao().getDeviceByKey(if (appticsJwtInfo.isAnonymous) appticsJwtInfo.mappedIdForRefresh else appticsJwtInfo.mappedDeviceId);
                    } ?: return null
                    val deviceId: String? = randomDeviceKey.uuid
                    if (deviceId != null) {
                        it.put("uuid", context.rsaEncrypt(deviceId))
                    } else {
                        return null;
                    }
                    if (appticsJwtInfo.isAnonymous) {
                        it.put("deviceid", appticsJwtInfo.mappedIdForRefresh)
                        it.put("anondeviceid", appticsJwtInfo.mappedDeviceId)
                        it.put("time", appticsJwtInfo.anonymousIdTime)
                    } else {
                        it.put("deviceid", appticsJwtInfo.mappedDeviceId)
                        // A user is sent only if a user record exists and fromOldSDK is false. For
                        // example, with mapped ids ["5","7"], where 5 is fromOldSDK and 7 is not,
                        // userids becomes [7]. If no id qualifies, the key is left out.
                        if (appticsJwtInfo.mappedUserIds.isNotEmpty()) {
                            val userJSONArray = JSONArray()
                            for (userId in appticsJwtInfo.mappedUserIds){
                                val userInfo = AppticsCoreGraph.appticsUserManager.getUserWithAppticsId(userId)
                                if (userInfo?.fromOldSDK == false) {
                                    userJSONArray.put(userId)
                                }
                            }
                            if (userJSONArray.length() > 0) {
                                it.put("userids", userJSONArray)
                            }
                        }
                    }
                } else {
                    // The JWT has the form header.payload.signature, so index 1 is the payload
                    // segment. It is decoded with Base64.DEFAULT and parsed as JSON.
                    val authPayload = appticsJwtInfo.authToken.split(".")[1]
                    val payload = String(Base64.decode(authPayload, Base64.DEFAULT))

                    val payloadJson = JSONObject(payload)
                    val sessionToken = payloadJson.getString("sessionToken").let {
                        context.rsaDecrypt(it)
                    }
                    // If the session token cannot be decrypted, this branch builds the same
                    // uuid-based body as the empty-token branch.
                    if (sessionToken == null) {
                        val randomDeviceKey = appticsDB.safeDbCall {
                            deviceDao().getDeviceByKey(if (appticsJwtInfo.isAnonymous) appticsJwtInfo.mappedIdForRefresh else appticsJwtInfo.mappedDeviceId);
                        } ?: return null
                        val deviceId: String? = randomDeviceKey.uuid
                        if (deviceId != null) {
                            it.put("uuid", context.rsaEncrypt(deviceId))
                        } else {
                            return null;
                        }
                        if (appticsJwtInfo.isAnonymous) {
                            it.put("deviceid", appticsJwtInfo.mappedIdForRefresh)
                            it.put("anondeviceid", appticsJwtInfo.mappedDeviceId)
                            it.put("time", appticsJwtInfo.anonymousIdTime)
                        } else {
                            it.put("deviceid", appticsJwtInfo.mappedDeviceId)
                            if (appticsJwtInfo.mappedUserIds.isNotEmpty()) {
                                val userJSONArray = JSONArray()
                                for (userId in appticsJwtInfo.mappedUserIds){
                                    val userInfo = AppticsCoreGraph.appticsUserManager.getUserWithAppticsId(userId)
                                    if (userInfo?.fromOldSDK == false) {
                                        userJSONArray.put(userId)
                                    }
                                }
                                if (userJSONArray.length() > 0) {
                                    it.put("userids", userJSONArray)
                                }
                            }
                        }
                    } else {
                        // The decrypted session token is encrypted again before it is sent.
                        it.put("sessionToken", context.rsaEncrypt(sessionToken))
                        if (appticsJwtInfo.isAnonymous) {
                            it.put("deviceid", appticsJwtInfo.mappedIdForRefresh)
                            it.put("anondeviceid", appticsJwtInfo.mappedDeviceId)
                            it.put("time", appticsJwtInfo.anonymousIdTime)
                        } else {
                            it.put("deviceid", appticsJwtInfo.mappedDeviceId)
                            if (appticsJwtInfo.mappedUserIds.isNotEmpty()) {
                                // Unlike the uuid branches, every mapped user id is sent here
                                // without the fromOldSDK filter.
                                it.put("userids",JSONArray().also { userJSONArray ->
                                    for (userId in appticsJwtInfo.mappedUserIds){
                                        userJSONArray.put(userId)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            null
        }
    }


    /**
     * Returns null on a failed response. On success it returns the token string, which is empty
     * when the expected key is missing because optString returns "" for an absent key.
     */
    private suspend fun processResponse(response: AppticsResponse, appticsJwtInfo: AppticsJwtInfo): String? {
        if (!response.isSuccess) {
            // Only these two failure codes reset Apptics; other failures just give null.
            if (response.statusCode == AppticsResponse.StatusCodes.INVALID_DATA ||
                    response.statusCode == AppticsResponse.StatusCodes.INVALID_ATTEMPT) {
                appticsResetManager.reset()
            }
            return null
        }
        // Anonymous records read anon_token, and others read token.
        val token = (if(appticsJwtInfo.isAnonymous) response.dataJson.optString("anon_token") else response.dataJson.optString("token"))
        // The record is changed and saved only when a non-empty token arrives, so an empty result
        // leaves the cleared token in storage.
        if (token.length > 0) {
            appticsJwtInfo.fetchedTimeInMillis = System.currentTimeMillis()
            appticsJwtInfo.authToken = token
            appticsDB.safeDbCall {
                jwtDao().updateJwtInfo(appticsJwtInfo)
            }
        }
        return token
    }

    /**
     * Returns the new token, "" when a successful response carries none, or null when no body can
     * be built or the request fails. Each branch sends at most two requests.
     */
    suspend fun refreshToken(appticsJwtInfo: AppticsJwtInfo): String? {
        val requestBody = withContext(Dispatchers.IO) {
            getRefreshTokenRequestBody(appticsJwtInfo)
        } ?: return null
        // Clearing the token before the call has two effects. The stored record holds no token
        // while the request is in flight. Every body rebuilt below also takes the empty-token
        // path, which uses the device uuid.
        appticsJwtInfo.authToken = ""
        appticsDB.safeDbCall {
            jwtDao().updateJwtInfo(appticsJwtInfo)
        }
        val response = callFetchTokenApi(requestBody);
        // toLong throws for a non-numeric id, so only numeric ids are removed. Exceptions from
        // removeUser are also swallowed. If nothing is removed, control falls through and the
        // original INVALID_DATA response reaches processResponse, which resets Apptics.
        if (response.statusCode == AppticsResponse.StatusCodes.INVALID_DATA) {
            var deleteUser = false
            for (userId in appticsJwtInfo.mappedUserIds) {
                try {
                    userId.toLong()
                    AppticsCoreGraph.appticsUserManager.removeUser(userId, null)
                    deleteUser = true
                } catch (e: Exception) {
                    // Non-numeric user ids and failed deletions are skipped.
                }
            }
            if (deleteUser) {
                // The body is rebuilt so that it reflects the mapped users after the removals.
                val requestBodyRemoveUser = withContext(Dispatchers.IO) {
                    getRefreshTokenRequestBody(appticsJwtInfo)
                } ?: return null
                val responseRemoveUser = callFetchTokenApi(requestBodyRemoveUser)
                // processResponse runs on Dispatchers.IO because it may write to the database.
                return withContext(Dispatchers.IO) {
                    processResponse(responseRemoveUser, appticsJwtInfo)
                }
            }
        }
        // A single retry with a freshly built body. Whatever the second response is, it is
        // processed and not retried again.
        if (response.statusCode == AppticsResponse.StatusCodes.REFRESH_TOKEN_EXPIRED) {
            val requestBody = withContext(Dispatchers.IO) {
                getRefreshTokenRequestBody(appticsJwtInfo)
            } ?: return null
            val response = callFetchTokenApi(requestBody);
            return withContext(Dispatchers.IO) {
                processResponse(response, appticsJwtInfo)
            }
        } else {
            // Success and every other status code are processed as received.
            return withContext(Dispatchers.IO) {
                processResponse(response, appticsJwtInfo)
            }
        }
    }
}
