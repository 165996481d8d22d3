package com.zoho.sign.sdk.repository

import android.content.Context
import android.graphics.Bitmap
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.profile.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.profile.datatransferobject.asDomainModel
import com.zoho.sign.sdk.profile.datatransferobject.postparam.ProfileDataPostParamProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the account's user and profile calls. Each call checks the auth token, calls the API, then
 * updates local preferences, bitmaps and the user table only after the server reports success.
 */
class SignSDKRepository private constructor(
    context: Context
) {
    private val signSDKDatabase: SignSDKDatabase = SignSDKDatabase.getDatabase(context)

    private val signSDKUtil: SignSDKUtil = SignSDKUtil(context)

    private val signSDKPreference: SignSDKPreference = SignSDKPreference(context)

    private val jsonUtil: JsonUtil = JsonUtil(context)

    suspend fun getCurrentUserDetails() : SignSDKResponseWrapper? {
        // Network, database and preference work all run on the IO dispatcher, so callers may
        // suspend here from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                // fetchAuthToken reports readiness as the literal string "success"; any other
                // value becomes the error message.
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val getCurrentUserDetailsResponse = NetworkProvider.getSignApiService().currentUserDetails().await()
                if (getCurrentUserDetailsResponse.isSuccessful) {
                    // An HTTP success can still carry a failing status field, so both checks are
                    // needed before any local state changes.
                    if (getCurrentUserDetailsResponse.body()?.status.getStringValue() == "success") {
                        val networkUserResponse = getCurrentUserDetailsResponse.body() ?:
                        return@withContext null
                        val domainUser = networkUserResponse.asDomainModel()
                        domainUser?.let {
                            signSDKPreference.setAdmin(it.isAdmin)
                            // The account id stored here is the key later profile calls use for
                            // the user row, so this call must have run first.
                            signSDKPreference.setSignAccount(it.accountId.getStringValue())
                            signSDKPreference.setZUID(it.ZUID.getStringValue())
                            signSDKPreference.setAttachmentEnabled(it.features?.attachmentField.getBoolValue())
                            signSDKPreference.setApproverEnabled(it.features?.approver.getBoolValue())
                            signSDKPreference.setInPersonSigningEnabled(it.features?.inPersonSigning.getBoolValue())
                            signSDKPreference.setUserLoginEmail(it.userEmail.getStringValue())
                            val userProfile = it.userProfile
                            signSDKUtil.updateUserProfileBitmaps(userProfile.signature, userProfile.initial,
                                userProfile.stamp)
                            val userDao = signSDKDatabase.getUserDao()
                            val databaseUser = networkUserResponse.asDatabaseModel()
                            // The DAO call takes a non-null user; a null conversion throws here
                            // and leaves the exception to the catch below.
                            userDao.insert(databaseUser = databaseUser!!)
                        }
                        // The result is returned even when the domain conversion gave null, in
                        // which case preferences, bitmaps and the database are left unchanged.
                        return@withContext SignSDKResponseWrapper(
                            message = networkUserResponse.message,
                            data = networkUserResponse.asDomainModel())
                    } else {
                        throw jsonUtil.constructSignSDKException(errBody = getCurrentUserDetailsResponse.errorBody()!!,
                            errorMessage = getCurrentUserDetailsResponse.body()?.message.getStringValue(),
                            errorCode = getCurrentUserDetailsResponse.body()?.errorCode.getIntValue())
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(errBody = getCurrentUserDetailsResponse.errorBody()!!,
                        errorMessage = getCurrentUserDetailsResponse.body()?.message.getStringValue(),
                        errorCode = getCurrentUserDetailsResponse.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception) {
                // Every failure, including the exceptions built above, passes through
                // constructSignSDKException once more before reaching the caller.
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun getUserProfileDetails() : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val networkUserProfileResponse = NetworkProvider.getSignApiService().getUserProfile().await()
                if (networkUserProfileResponse.isSuccessful) {
                    if (networkUserProfileResponse.body()?.status.getStringValue() == "success") {
                        val networkUserProfileData = networkUserProfileResponse.body() ?:
                        return@withContext null
                        // The profile must be present; a missing one throws and is rethrown
                        // through the catch below.
                        val userProfile = networkUserProfileData.userProfile
                        signSDKUtil.updateUserProfileBitmaps(userProfile!!.signature, userProfile.initial,
                            userProfile.stamp)
                        val userDao = signSDKDatabase.getUserDao()
                        userDao.insertProfileDetails(email = userProfile.email,
                            firstName = userProfile.firstName,
                            lastName = userProfile.lastName,
                            jobTitle = userProfile.jobTitle,
                            company = userProfile.company,
                            dateFormat = userProfile.dateFormat,
                            timeZone = userProfile.timeZone, zuid = signSDKPreference.getSignAccount())
                        // Only the server message is returned; the profile data itself goes to the
                        // database.
                        return@withContext constructResponseWrapper(message = networkUserProfileData.message)
                    } else {
                        throw jsonUtil.constructSignSDKException(errBody = networkUserProfileResponse.errorBody()!!,
                            errorMessage = networkUserProfileResponse.body()?.message.getStringValue(),
                            errorCode = networkUserProfileResponse.body()?.errorCode.getIntValue())
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(errBody = networkUserProfileResponse.errorBody()!!,
                        errorMessage = networkUserProfileResponse.body()?.message.getStringValue(),
                        errorCode = networkUserProfileResponse.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun updateUserProfileDetails(company: String? = null, jobTitle: String? = null, timeZone: String? = null,
                                         dateFormat: String? = null, signatureBitmap: Bitmap? = null,
                                         initialBitmap: Bitmap? = null, stampBitmap: Bitmap? = null) : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                // Text fields and images travel as separate parts; null text arguments are handed
                // to the provider as they are.
                val requestBody = ProfileDataPostParamProvider.getProfileDataRequestBody(company, jobTitle, timeZone, dateFormat)
                // A null bitmap yields a null part, which Retrofit leaves out of the request, so
                // that image is not sent.
                val signatureMultipartBodyPart = if (signatureBitmap == null) null
                else signSDKUtil.constructMultipartBody(name = "signature", bitmap = signatureBitmap)
                val initialMultipartBodyPart = if (initialBitmap == null) null
                else signSDKUtil.constructMultipartBody(name = "initial", bitmap = initialBitmap)
                val stampMultipartBodyPart = if (stampBitmap == null) null
                else signSDKUtil.constructMultipartBody(name = "stamp", bitmap = stampBitmap)
                val networkSignSDKApiResponse = NetworkProvider.getSignApiService().updateUserProfile(params =
                requestBody, signature = signatureMultipartBodyPart,
                    initial = initialMultipartBodyPart, stamp = stampMultipartBodyPart).await()
                if (networkSignSDKApiResponse.isSuccessful) {
                    if (networkSignSDKApiResponse.body()?.status.getStringValue() == "success") {
                        val signSDKApiResponse = networkSignSDKApiResponse.body() ?:
                        return@withContext null
                        // Local bitmaps are replaced only after the server accepted the update,
                        // using the caller's values, including nulls.
                        signSDKUtil.updateUserProfileBitmaps(signatureBitmap, initialBitmap, stampBitmap)
                        val userDao = signSDKDatabase.getUserDao()
                        // Only company and job title are written locally; time zone and date
                        // format are sent to the server alone.
                        userDao.updateUserDetails(company = company.getStringValue(), jobTitle = jobTitle.getStringValue(),
                            zuid = signSDKPreference.getSignAccount())
                        return@withContext constructResponseWrapper(message = signSDKApiResponse.message)
                    } else {
                        throw jsonUtil.constructSignSDKException(errBody = networkSignSDKApiResponse.errorBody()!!,
                            errorMessage = networkSignSDKApiResponse.body()?.message.getStringValue(),
                            errorCode = networkSignSDKApiResponse.body()?.errorCode.getIntValue())
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(errBody = networkSignSDKApiResponse.errorBody()!!,
                        errorMessage = networkSignSDKApiResponse.body()?.message.getStringValue(),
                        errorCode = networkSignSDKApiResponse.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

}
